package app.pickup;

import java.util.List;
import java.util.Optional;

import model.PickupOption;
import subject.Subject;

/**
 * The flow of creating an order from the order screen: the pickup times offered for the pickup
 * point, the one selected, and whether the flow has finished.
 */
public class PickupFlow {
    public final Subject<List<PickupOption>> timestamps = new Subject<>();
    public final Subject<Optional<PickupOption>> selectedTimestamp = new Subject<>(Optional.empty());
    public boolean finished;

    /**
     * Ends the flow; the order screen leaves it.
     */
    public void finish() {
        finished = true;
    }
}
