package ol;

import domain.OrderStatus;

/**
 * Rules on the status of an order.
 */
public final class StateRules {
    private StateRules() {
    }

    /** Whether the server has taken the order: it is accepted or being handed to a driver. */
    public static boolean accepts(OrderStatus status) {
        // A null status matches neither value, so it gives false.
        return status == OrderStatus.ACCEPTED || status == OrderStatus.TRANSFERRING;
    }
}
