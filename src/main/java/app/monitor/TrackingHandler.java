package app.monitor;

import domain.OrderStatus;

import model.PickupTimestamp;

/**
 * Follows the car of an order on the map while the order is not being transferred.
 */
public abstract class TrackingHandler {
    /**
     * Public and changeable; it is null until an order is set.
     */
    public Order order;

    public abstract void onTimestamp(PickupTimestamp timestamp);

    /** The order followed. */
    public interface Order {
        OrderStatus getStatus();
    }
}
