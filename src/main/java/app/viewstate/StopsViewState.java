package app.viewstate;

import events.Event;

/**
 * What the stops presenter tells its screen: the stops to show, whether a stop can be added
 * (payload: Boolean), that the last stop cannot be deleted, and to play the swipe demo once.
 */
public class StopsViewState extends Event {
    public enum Type {
        SHOW_STOPS,
        ALLOW_ADD,
        NOTIFY_CANT_DELETE_POINT,
        SHOW_STOPS_SWIPE_DEMO
    }

    public StopsViewState(Type type, Object payload) {
        super(type, payload);
    }

    public StopsViewState(Type type) {
        super(type);
    }

    /**
     * One row of SHOW_STOPS: the stop's holder in the trip's list, and whether the row offers
     * to delete it.
     */
    public static final class StopItem {
        public final route.ItemHolder stop;
        public final boolean showDeleteButton;

        public StopItem(route.ItemHolder stop, boolean showDeleteButton) {
            this.stop = stop;
            this.showDeleteButton = showDeleteButton;
        }
    }
}
