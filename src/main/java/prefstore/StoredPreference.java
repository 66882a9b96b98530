package prefstore;

import prefs.Preference;

/**
 * A preference whose value is kept in memory for as long as its owner lives; a screen changes it
 * with {@link #set}.
 *
 * @param <T> the value
 */
public class StoredPreference<T> implements Preference<T> {
    /**
     * Null is allowed, both as the initial value and through set.
     */
    private T value;

    public StoredPreference(T initial) {
        this.value = initial;
    }

    @Override
    public T get() {
        return value;
    }

    /**
     * The new value shows at the next get, and no listener is told of it.
     */
    public void set(T value) {
        this.value = value;
    }
}
