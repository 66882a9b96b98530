package app.order2;

import events.Action;

import io.reactivex.functions.Predicate;

import pickupvalue.PickupValueKind;

/**
 * Tests on the route request screen's actions.
 */
public final class ActionFilters {
    /** Passes the selections of the pickup field. */
    public static final Predicate<Object> PICKUP_FILTER =
            action -> ((Action) action).type == PickupValueKind.Type.PICKUP_FOCUS_CHANGED;

    private ActionFilters() {
    }
}
