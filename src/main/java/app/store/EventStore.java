package app.store;

/**
 * The store of events waiting to be sent; its queries hand their cursor to a Function.
 */
public interface EventStore {
    /** Reads a result (such as a query's cursor) into a value. */
    interface Function<T, U> {
        /**
         * This is the store's own Function type, not java.util.function's.
         */
        U apply(T input);
    }
}
