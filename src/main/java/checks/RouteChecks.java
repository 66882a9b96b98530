package checks;

import data.Leg;

import domain.OrderStatus;

/**
 * Checks on the progress of an order's route.
 */
public final class RouteChecks {
    private RouteChecks() {
    }

    /**
     * A driver took the order, so it has a route and a tariff: accepted, arriving, transferring
     * or completed.
     */
    public static boolean hasRoute(OrderStatus status) {
        // Any other status, null included, has no route. A new status in which a driver holds the
        // order has to be added here.
        return status == OrderStatus.ACCEPTED || status == OrderStatus.ARRIVING
                || status == OrderStatus.TRANSFERRING || status == OrderStatus.COMPLETED;
    }

    public static boolean isCompleted(Leg.Status status) {
        return status == Leg.Status.COMPLETED;
    }
}
