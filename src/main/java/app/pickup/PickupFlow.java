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
     * The pickup points offered, and the one chosen (empty while none is).
     */
    public final Subject<List<place.Location>> locations = new Subject<>();
    public final Subject<Optional<place.Location>> selectedLocation = new Subject<>(Optional.empty());

    /**
     * The pickup time asked for, in epoch milliseconds.
     */
    public final Subject<Long> pickupTime = new Subject<>();

    /**
     * The state of loading the pickup times.
     */
    public final states.StateMachine timestampsNode = new states.StateMachine();

    /**
     * The flow's state tags (such as STATE_USER_TRIGGER_CREATE with STATE_CREATE_ORDER_CREATING),
     * each time they change; none until an order is confirmed, and none again once creating it
     * failed or was cancelled.
     */
    public final io.reactivex.subjects.BehaviorSubject<java.util.Set<String>> stateTags =
            io.reactivex.subjects.BehaviorSubject.createDefault(java.util.Collections.emptySet());

    /**
     * Ends the flow once a cancelled order is dropped (see CancelStateObserver). Nothing waits on
     * it: the screen that ran it stays open, and confirming again creates a new order.
     */
    public void finish() {
        finished = true;
    }
}
