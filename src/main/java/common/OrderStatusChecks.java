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
        // Null is not active. Every other status except CREATED is active, including the finished
        // and dismissed ones.
        return status != null && status != OrderStatus.CREATED;
    }

    public static boolean isFinished(OrderStatus status) {
        // DISMISSED is not finished here, unlike in isFinal. Null gives false.
        return status == OrderStatus.COMPLETED || status == OrderStatus.CANCELED;
    }

    public static boolean isCompleted(OrderStatus status) {
        return status == OrderStatus.COMPLETED;
    }

    public static boolean isCanceled(OrderStatus status) {
        return status == OrderStatus.CANCELED;
    }

    /**
     * True when the order has ended: completed, canceled or dismissed.
     */
    public static boolean isFinal(OrderStatus status) {
        return status == OrderStatus.COMPLETED || status == OrderStatus.CANCELED || status == OrderStatus.DISMISSED;
    }
}
