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

    /**
     * For the types without a payload: NOTIFY_CANT_DELETE_POINT and SHOW_STOPS_SWIPE_DEMO.
     */
    public StopsViewState(Type type) {
        super(type);
    }

    /**
     * One row of SHOW_STOPS: the stop's holder in the trip's list, and whether the row offers
     * to delete it. The row shows the stop's address in its two lines.
     */
    public static final class StopItem extends model.StopData
            implements items.ListItem<stops.StopsView.StopItem, model.StopData> {

        public StopItem(route.ItemHolder stop, boolean showDeleteButton) {
            super(stop, showDeleteButton);
        }

        @Override
        public Object type() {
            return StopItem.class;
        }

        @Override
        public boolean isSameItem(items.ListItem other) {
            // Rows are the same stop only when they hold the very same holder object; an equal
            // copy counts as a different row.
            return other instanceof StopItem && ((StopItem) other).stop == stop;
        }

        @Override
        public boolean hasSameContent(items.ListItem other) {
            // Content compares only the delete flag. The address is read from the holder each time
            // the row is bound.
            return isSameItem(other) && ((StopItem) other).showDeleteButton == showDeleteButton;
        }

        @Override
        public void bind(stops.StopsView.StopItem row) {
            // A null holder, or an item that is not a Stop, leaves both lines empty.
            Object item = stop != null ? stop.item : null;
            model.Address address = item instanceof model.Stop ? ((model.Stop) item).address : null;
            row.getFirstAddressLine().setValue(address != null ? address.primary : "");
            // A missing secondary line shows as empty text.
            row.getSecondAddressLine().setValue(address != null && address.secondary != null ? address.secondary : "");
        }
    }
}
