package state;

/**
 * What a service class card shows besides its price (such as why the class cannot be ordered).
 *
 * @param <T> the shown value
 */
public class ServiceClassExtra<T> {
    public final T value;

    /**
     * The value is fixed once made; a change needs a new extra.
     */
    public ServiceClassExtra(T value) {
        this.value = value;
    }
}
