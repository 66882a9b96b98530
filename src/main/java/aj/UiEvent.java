package aj;

import events.Event;

/**
 * An event that the route request screen's presenters send to its view: a field's value, its
 * state, the hints, the progress or the toolbar action.
 */
public class UiEvent extends Event {

    /**
     * What the event changes on the screen.
     */
    public enum Type {
        /** The pickup field shows the place of the stop held by the payload. */
        SET_PICKUP_VALUE,
        /** The pickup field is being edited: it shows the stop held by the payload. */
        SET_PICKUP_EDIT_VALUE,
        /** The destination field shows the place of the stop held by the payload. */
        SET_DESTINATION_VALUE,
        /** The destination field is being edited: it shows the stop held by the payload. */
        SET_DESTINATION_EDIT_VALUE,
        /** The pickup field's {@link Flags}. */
        SET_PICKUP_STATE,
        /** The destination field's {@link Flags}. */
        SET_DESTINATION_STATE,
        /** Whether the toolbar's done action shows. */
        SHOW_TOOLBAR_ACTION,
        /** Whether the service is available at the pickup. */
        SHOW_SERVICE_AVAILABILITY,
        /** Whether a search is running. */
        SHOW_PROGRESS,
        /** The hints for the typed text. */
        SHOW_HINTS
    }

    /**
     * The payload is the stop for the value kinds and Flags for the state kinds. Nothing here
     * checks it.
     */
    public UiEvent(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * A field's state: whether it shows, and whether it is the active field that asks for input.
     */
    public static final class Flags {
        /**
         * The two flags are separate: a field can show without being the active one.
         */
        public final boolean visible;
        public final boolean active;

        public Flags(boolean visible, boolean active) {
            this.visible = visible;
            this.active = active;
        }
    }
}
