package app.data;

/**
 * One wrapped value, such as a place's label; the mappers read {@code value}.
 */
public class Tuple<T> {
    public final T value;

    /**
     * Stored as given, so value may be null.
     */
    public Tuple(T value) {
        this.value = value;
    }
}
