package orderinfo;

import domain.OrderStatus;

/**
 * What an order's status allows.
 */
public final class StatusUtils {
    private StatusUtils() {
    }

    /**
     * The order is over: completed, cancelled or dismissed.
     */
    public static boolean isFinal(OrderStatus status) {
        // Delegates so that this check and the common one share a single definition of over.
        return common.OrderStatusChecks.isFinal(status);
    }

    /**
     * The order can still be cancelled: no passenger on board yet and not over.
     */
    public static boolean isCancellable(OrderStatus status) {
        // Any status other than these three, including null, cannot be cancelled.
        return status == OrderStatus.CREATED || status == OrderStatus.ACCEPTED || status == OrderStatus.ARRIVING;
    }
}
