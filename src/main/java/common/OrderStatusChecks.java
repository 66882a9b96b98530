package common;

import domain.OrderStatus;

/**
 * Checks on an order's status.
 */
public final class OrderStatusChecks {
    private OrderStatusChecks() {
    }

    /**
     * True once a driver has accepted the order, finished or not.
     */
    public static boolean isActive(OrderStatus status) {
        return status != null && status != OrderStatus.CREATED;
    }

    public static boolean isFinished(OrderStatus status) {
        return status == OrderStatus.COMPLETED || status == OrderStatus.CANCELED;
    }
}
