package api;

/**
 * A point the backend gives for an order, such as the centre of its free-cancellation zone.
 */
public final class Point {
    /**
     * Both coordinates are 0.0 until set.
     */
    public double latitude;
    public double longitude;
}
