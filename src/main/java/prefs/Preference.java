package prefs;

/**
 * A value the app keeps between screens, such as the default comment for the driver.
 *
 * @param <T> the value
 */
public interface Preference<T> {
    /**
     * May return null. TimestampUtils treats a null Optional as empty.
     */
    T get();
}
