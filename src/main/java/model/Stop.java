package model;

/**
 * One stop of an order's route: what it is, its address and its point on the map.
 */
public final class Stop {
    public final StopType type;
    public Address address;
    public GeoPoint point;

    /**
     * The id of the stop on the backend; null for a stop made on the device.
     */
    public String id;

    public Stop(StopType type) {
        this.type = type;
    }

    /**
     * A shallow copy: the new stop shares the same address and point objects.
     */
    public Stop copy() {
        Stop copy = new Stop(type);
        copy.address = address;
        copy.point = point;
        // The id is copied too, so the copy still names the same backend stop.
        copy.id = id;
        return copy;
    }
}
