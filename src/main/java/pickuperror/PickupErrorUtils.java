package pickuperror;

import java.util.Optional;

import app.pickup.PickupFlow;

/**
 * What the order screen does to its flow when creating an order ends in an error or a cancel.
 */
public final class PickupErrorUtils {
    private PickupErrorUtils() {
    }

    /**
     * Drops the order being created: no pickup time stays selected.
     */
    public static void clearOrderState(PickupFlow flow) {
        // Publishes an empty Optional, not null, to mean that no time is selected.
        flow.selectedTimestamp.publish(Optional.empty());
    }
}
