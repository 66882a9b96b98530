package app.tracking;

import analytics.Analytics;

import core.PickupRequest;

import java.util.function.Consumer;

/**
 * Runs once for each order that ended without being completed or canceled: reports the closing
 * with the order id.
 */
public final class ClosedOrderCleanup implements Consumer<PickupRequest> {
    public static final ClosedOrderCleanup INSTANCE = new ClosedOrderCleanup();

    private ClosedOrderCleanup() {
    }

    @Override
    public void accept(PickupRequest request) {
        // The event name is fixed; renaming it starts a separate analytics event. A null request
        // throws.
        Analytics.logEvent("Order_Closed", request.id());
    }
}
