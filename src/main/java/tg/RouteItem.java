package tg;

import model.PickupTimestamp;

/**
 * A point of the route being put together: where it is and the address text its row shows;
 * {@code relative} when the text tells where the point is relative to the user (the pickup at the
 * user's location) rather than a fixed address.
 */
public class RouteItem {
    public PickupTimestamp point;
    public String address;
    public boolean relative;

    /**
     * Point and address may be null; LocationItem starts with both null.
     */
    public RouteItem(PickupTimestamp point, String address, boolean relative) {
        this.point = point;
        this.address = address;
        this.relative = relative;
    }
}
