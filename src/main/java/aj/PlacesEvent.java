package aj;

import events.Event;

/**
 * What the saved-places presenter tells its screen: the places to list, or to play the swipe demo
 * once.
 */
public class PlacesEvent extends Event {

    /**
     * The event kinds; the screen's binder switches on their order.
     */
    public enum Kind {
        SHOW_PLACES,
        /**
         * The binder switches on order, so add new kinds after this one.
         */
        SHOW_PLACES_SWIPE_DEMO
    }

    public PlacesEvent(Kind kind, Object payload) {
        super(kind, payload);
    }

    /**
     * For kinds that carry no payload.
     */
    public PlacesEvent(Kind kind) {
        super(kind);
    }
}
