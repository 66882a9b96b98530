package app.model;

/**
 * A stop of an order with its pickup point; the pickup may be null.
 */
public class Stop {
    /**
     * May be null, so check it before reading the pickup.
     */
    public final PickupTimestamp pickup;

    public Stop(PickupTimestamp pickup) {
        this.pickup = pickup;
    }
}
