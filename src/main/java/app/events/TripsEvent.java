package app.events;

import events.Action;

/**
 * What the user does on the trips screen: close it, open a trip (payload: its
 * {@link app.list.Index}), scroll to the end to load more, or call (payload: the number).
 */
public class TripsEvent extends Action {

    public enum Type {
        CLOSE,
        OPEN_TRIP,
        LOAD_MORE,
        CALL
    }

    /**
     * The payload is an Index for OPEN_TRIP and the number for CALL.
     */
    public TripsEvent(Type type, Object payload) {
        super(type, payload);
    }
}
