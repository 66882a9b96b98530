package ol;

import common.OrderStatusChecks;

import vh.OrderStatus;

/**
 * Checks on an order's status for the live trip: a finished trip is a completed one, a cancelled
 * one is not finished but cancelled.
 */
public final class OrderStatuses {
    private OrderStatuses() {
    }

    public static boolean isFinished(OrderStatus status) {
        // A status that is not a domain.OrderStatus, null included, is neither finished nor
        // cancelled.
        return status instanceof domain.OrderStatus && OrderStatusChecks.isCompleted((domain.OrderStatus) status);
    }

    public static boolean isCancelled(OrderStatus status) {
        return status instanceof domain.OrderStatus && OrderStatusChecks.isCanceled((domain.OrderStatus) status);
    }
}
