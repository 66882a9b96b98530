package prefutil;

import java.util.Optional;

import prefs.Preference;

/**
 * Reads preferences whose value may be absent.
 */
public final class TimestampUtils {
    private TimestampUtils() {
    }

    /**
     * The preference's value; empty when the preference holds none.
     */
    public static <T> Optional<T> getValue(Preference<Optional<T>> preference) {
        Optional<T> value = preference.get();
        // A preference may hold a null Optional, but callers always get a non-null one.
        return value != null ? value : Optional.empty();
    }
}
