package model;

/**
 * A pickup point at a moment: its coordinates, the search radius around it in metres and the time
 * in milliseconds.
 */
public class PickupTimestamp {
    public final double latitude;
    public final double longitude;
    public final float radius;
    public final long time;

    /**
     * The time is in milliseconds, so a time in seconds must be multiplied by 1000 before it is
     * passed.
     */
    public PickupTimestamp(double latitude, double longitude, float radius, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.time = time;
    }
}
