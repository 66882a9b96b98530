package contract;

/**
 * A widget that shows one value given to it, such as the page a web view loads.
 *
 * @param <T> the value
 */
public interface AdapterContract<T> {
    /**
     * Each call replaces whatever the widget showed before with this value.
     */
    void setValue(T value);
}
