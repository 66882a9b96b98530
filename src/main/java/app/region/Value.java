package app.region;

/**
 * A value that can be read.
 */
public interface Value<T> {
    /**
     * Returns the value as it is when read.
     */
    T get();
}
