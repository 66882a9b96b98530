package contracts;

/**
 * A widget that shows a value.
 *
 * @param <T> the value
 */
public interface ValueContract<T> {
    /**
     * Each call replaces what the widget shows with this value.
     */
    void setValue(T value);
}
