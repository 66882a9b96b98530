package app.analytics;

import io.reactivex.functions.Function;

import sg.Order;

/**
 * Shared mappers of the order streams.
 */
public final class StreamMappers {
    /** An order to its id. */
    public static final Function<Object, Object> ORDER_MAPPER = order -> ((Order) order).data.id;

    /** The answer loaded for a pickup point, unchanged. */
    public static final Function<Object, Object> PICKUP_MAPPER = loaded -> loaded;

    /**
     * Holds only the constant mappers, so it is never instantiated.
     */
    private StreamMappers() {
    }
}
