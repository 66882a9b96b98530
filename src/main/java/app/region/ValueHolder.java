package app.region;

/**
 * Holds a value that can be read.
 *
 * @param <T> the value
 */
public interface ValueHolder<T> {
    /**
     * Returns the value the holder keeps.
     */
    T get();
}
