package z3;

import io.reactivex.functions.Predicate;

import sg.Order;

/**
 * Checks of the orders to sync.
 */
public final class OrderChecks {
    /**
     * An order with an id.
     */
    public static final Predicate<Object> SECONDARY_FILTER = order -> ((Order) order).data.id != null;

    /**
     * No instances; orders whose data id is null fail the check.
     */
    private OrderChecks() {
    }
}
