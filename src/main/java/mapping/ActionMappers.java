package mapping;

import actions.OrderMapAction;

import io.reactivex.functions.BiFunction;

/**
 * Makers of the address picker's actions.
 */
public final class ActionMappers {
    /**
     * Makes the address picker's action from its type and payload.
     */
    public static final BiFunction<Object, Object, OrderMapAction> ORDER_MAP = OrderMapAction::new;

    /**
     * Holds only a constant, so it is never instantiated.
     */
    private ActionMappers() {
    }
}
