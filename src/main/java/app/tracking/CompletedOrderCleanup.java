package app.tracking;

import analytics.Analytics;

import core.PickupRequest;

import java.util.function.Consumer;

/**
 * Runs once for each order that finished completed: reports the completion with the order id.
 */
public final class CompletedOrderCleanup implements Consumer<PickupRequest> {
    public static final CompletedOrderCleanup INSTANCE = new CompletedOrderCleanup();

    private CompletedOrderCleanup() {
    }

    @Override
    public void accept(PickupRequest request) {
        // The event name is fixed; renaming it starts a separate analytics event. A null request
        // throws.
        Analytics.logEvent("Order_Completed", request.id());
    }
}
