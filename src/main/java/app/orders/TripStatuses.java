package app.orders;

import domain.OrderStatus;

/**
 * Checks on an order's status as the trip lists see it.
 */
public final class TripStatuses {
    private TripStatuses() {
    }

    /**
     * The order still goes on: created, accepted, the driver arriving or the passenger on board.
     */
    public static boolean isActive(OrderStatus status) {
        // CANCELED, DISMISSED and any other status are not active; null gives false.
        return status == OrderStatus.CREATED || status == OrderStatus.ACCEPTED
                || status == OrderStatus.ARRIVING || status == OrderStatus.TRANSFERRING;
    }

    /**
     * Only CANCELED counts here; DISMISSED is checked separately by isDismissed.
     */
    public static boolean isCancelled(OrderStatus status) {
        return status == OrderStatus.CANCELED;
    }

    /**
     * The order ended without a trip because no driver took it.
     */
    public static boolean isDismissed(OrderStatus status) {
        return status == OrderStatus.DISMISSED;
    }

    /**
     * The driver's pin code matters: the driver took the order and the passenger has not boarded.
     */
    public static boolean isPinRelevant(OrderStatus status) {
        // A subset of isActive: CREATED and TRANSFERRING are active, but the pin does not matter
        // for them.
        return status == OrderStatus.ACCEPTED || status == OrderStatus.ARRIVING;
    }
}
