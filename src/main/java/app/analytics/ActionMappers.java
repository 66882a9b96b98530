package app.analytics;

import events.Action;

import io.reactivex.functions.Function;

/**
 * Readers of the screens' actions.
 */
public final class ActionMappers {
    /**
     * The action's payload.
     */
    public static final Function<Object, Object> TO_PAYLOAD = action -> ((Action) action).payload;

    /**
     * Only a holder of TO_PAYLOAD, so it is never created.
     */
    private ActionMappers() {
    }
}
