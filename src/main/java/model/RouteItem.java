package model;

/**
 * A route found near a point: its id and the place it leads to.
 */
public final class RouteItem {
    public final String id;
    public final Item item;

    public RouteItem(String id, Item item) {
        this.id = id;
        this.item = item;
    }

    /** The place of a route, at its location. */
    public static final class Item {
        public final GeoPoint location;

        /**
         * The location is a model GeoPoint, which wraps a domain Location.
         */
        public Item(GeoPoint location) {
            this.location = location;
        }
    }
}
