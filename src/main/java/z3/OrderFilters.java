package z3;

import io.reactivex.functions.Predicate;

import sg.Order;

/**
 * Filters of the orders to sync.
 */
public final class OrderFilters {
    /**
     * An order still in progress.
     */
    public static final Predicate<Object> PRIMARY_FILTER = order -> ((Order) order).isActive();

    /**
     * No instances; orders that are not active fail the filter.
     */
    private OrderFilters() {
    }
}
