package app.region;

import domain.Location;

import model.Stop;

/**
 * Where the pickup waypoint stands: its item (null while none is set) and whether its address is
 * still being looked up.
 */
public final class WaypointState {
    /**
     * Null while no waypoint is set; even when set, its stop may be null if no address was found.
     */
    private final Item item;
    /**
     * True while the waypoint's address lookup is still running.
     */
    private final boolean geocoding;

    public WaypointState(Item item, boolean geocoding) {
        this.item = item;
        this.geocoding = geocoding;
    }

    public Item getItem() {
        return item;
    }

    public boolean isGeocoding() {
        return geocoding;
    }

    /**
     * The waypoint's point and the stop found there; the stop is null when no address was found.
     */
    public static final class Item {
        public final Location point;
        public final Stop stop;

        public Item(Location point, Stop stop) {
            this.point = point;
            this.stop = stop;
        }
    }
}
