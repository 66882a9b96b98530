package app.domain;

/**
 * The rules of the slot that the order is placed for: its pickup time (0 for now), the service
 * class and its price, and the route's stops, the pickup first.
 */
public final class DeliverySlot {
    /**
     * 0 means the order is for now, not scheduled.
     */
    public long scheduledTime;
    public orderinfo.Location serviceClass;
    public model.Money price;
    /**
     * Starts empty, never null; the pickup stop goes first.
     */
    public java.util.List<model.Stop> stops = new java.util.ArrayList<>();
}
