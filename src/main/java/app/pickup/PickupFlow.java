package app.pickup;

import java.util.List;
import java.util.Optional;

import app.client.ApiClient;
import app.lookup.LookupListener;
import app.lookup.SwitchConsumer;
import app.lookup.TimedLookupController;
import app.state.ObservableValue;

import common.Pair;

import model.PickupOption;
import subject.Subject;

/**
 * The flow of creating an order from the order screen: the pickup times offered for the pickup
 * point, the one selected, and whether the flow has finished.
 */
public class PickupFlow {
    /**
     * Holds the last list published; an empty answer publishes nothing here.
     */
    public final Subject<List<PickupOption>> timestamps = new Subject<>();
    public final PickupOptionsSubject selectedTimestamp = new PickupOptionsSubject();
    /**
     * False until finish runs; nothing here sets it back.
     */
    public boolean finished;

    /**
     * The pickup points offered, and the one chosen (empty while none is).
     */
    public final Subject<List<place.Location>> locations = new Subject<>();
    /**
     * Starts with an empty Optional, so readers get "none chosen" rather than no value.
     */
    public final Subject<Optional<place.Location>> selectedLocation = new Subject<>(Optional.empty());

    /**
     * The pickup time asked for, in epoch milliseconds (0 for now), and the pickup point: its code
     * and id.
     */
    public final ObservableValue<Long> pickupTime = new ObservableValue<>();
    /**
     * First is the point's code, second its id.
     */
    public final ObservableValue<Pair<String, Long>> point = new ObservableValue<>();

    /**
     * Looks up the pickup times offered at the pickup time and point; null until {@link #start}.
     */
    public TimedLookupController timestampsNode;

    /**
     * The flow's state tags (such as STATE_USER_TRIGGER_CREATE with STATE_CREATE_ORDER_CREATING),
     * each time they change; none until an order is confirmed, and none again once creating it
     * failed or was cancelled.
     */
    public final io.reactivex.subjects.BehaviorSubject<java.util.Set<String>> stateTags =
            io.reactivex.subjects.BehaviorSubject.createDefault(java.util.Collections.emptySet());

    /**
     * Starts looking up the pickup times that the service offers: each answer becomes the
     * timestamps, and a single time (or the one still chosen of two) is selected.
     */
    public void start(ApiClient<?> service) {
        // Each call makes a new controller and replaces the reference to the previous one.
        timestampsNode = new TimedLookupController(pickupTime, point, service, new LookupListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(Object result) {
                ((Optional<List<PickupOption>>) result).ifPresent(timestamps::publish);
                // The whole answer, empty included, is passed on after the list is published.
                new SwitchConsumer(selectedTimestamp).accept(result);
            }

            // Updates are ignored; only results change the flow.
            @Override
            public void onUpdate(Object event) {
            }
        });
    }

    /**
     * Ends the flow once a cancelled order is dropped (see CancelStateObserver). Nothing waits on
     * it: the screen that ran it stays open, and confirming again creates a new order.
     */
    public void finish() {
        // Only sets the flag; the subjects keep their values.
        finished = true;
    }
}
