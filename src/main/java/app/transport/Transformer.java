package app.transport;

/**
 * Turns an event's payload into the bytes that are sent, or back.
 */
public interface Transformer<T, U> {
    /**
     * One interface serves both directions; the type parameters decide which.
     */
    U apply(T input);
}
