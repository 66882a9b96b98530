package navigation;

import java.util.LinkedHashSet;
import java.util.Set;

import framework.ChildManager;

import mvi.Middleware;

import persistence.ScreenStorage;

/**
 * What a flow gives the middlewares it attaches: the app state, the listeners, the environment,
 * the storage and the order tracking switch.
 *
 * @param <S> the app state
 * @param <C> the app component
 */
public final class ScreenContext<S, C> {
    public final S state;
    public final C component;
    /**
     * A LinkedHashSet keeps listeners in the order they were added and ignores a listener added
     * twice.
     */
    public final Set<ChildManager.Listener> listeners = new LinkedHashSet<>();
    public final Environment environment = new Environment();
    public final ScreenStorage storage;

    /**
     * The middlewares that asked for order tracking, with whether each asked for it paused.
     */
    public final java.util.Map<Middleware<?, ?>, Boolean> trackers = new java.util.LinkedHashMap<>();

    public ScreenContext(S state, C component, ScreenStorage storage) {
        this.state = state;
        this.component = component;
        this.storage = storage;
    }

    public void startTracking(Middleware<?, ?> requester, boolean paused) {
        // A second call from the same requester replaces its paused flag rather than adding
        // another entry.
        trackers.put(requester, paused);
    }

    public void stopTracking(Middleware<?, ?> requester) {
        // Removing a requester that never started tracking does nothing.
        trackers.remove(requester);
    }

    /**
     * True while some middleware tracks orders and has not paused.
     */
    public boolean isTracking() {
        // One unpaused requester is enough to make this true; an empty map, or one in which every
        // requester is paused, gives false.
        return trackers.containsValue(false);
    }

    /**
     * The context's environment.
     */
    public static final class Environment {
        public final Settings settings = new Settings();
    }
}
