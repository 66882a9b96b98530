package observers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The subscribers of a presenter's state: each new state is told to every registered subscriber,
 * in the order they registered. A subscriber registered twice is told once.
 *
 * @param <S> the state
 */
public final class StateSubscribers<S> {
    private final Set<StateSubscriber<S>> subscribers = new LinkedHashSet<>();

    public void register(StateSubscriber<S> subscriber) {
        // A subscriber that is already registered keeps its place.
        subscribers.add(subscriber);
    }

    public void unregister(StateSubscriber<S> subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Tells the state to every subscriber.
     */
    public void publish(S state) {
        // Iterating over a copy lets a subscriber register or unregister during onState. The
        // change takes effect from the next publish.
        for (StateSubscriber<S> subscriber : new ArrayList<>(subscribers)) {
            subscriber.onState(state);
        }
    }
}
