package z3;

import actions.OrderMapAction;

import events.Action;

import io.reactivex.functions.Predicate;

/**
 * Tests on the address picker screen's actions by their type.
 */
public final class ActionPredicates {
    /**
     * Passes the edits of the address field.
     */
    public static final Predicate<Object> ADDRESS_EDIT =
            action -> ((Action) action).type == OrderMapAction.Type.ADDRESS_VALUE_CHANGED;

    /**
     * No instances. The predicate casts its input, so a non-Action throws ClassCastException.
     */
    private ActionPredicates() {
    }
}
