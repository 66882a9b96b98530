package app.delivery;

import actions.OrderMapAction;

import events.Action;

import io.reactivex.functions.Predicate;

/**
 * Tests on the address picker screen's actions.
 */
public final class AddressActionFilters {
    /**
     * Passes the taps on an address hint.
     */
    public static final Predicate<Object> SELECTION_REQUEST =
            action -> ((Action) action).type == OrderMapAction.Type.SELECT_HINT;

    /**
     * Constants only; the filter casts each item to Action, so any other type throws.
     */
    private AddressActionFilters() {
    }
}
