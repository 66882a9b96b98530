package app.util;

/**
 * Checks on optional values.
 */
public final class ValueChecks {

    private ValueChecks() {
    }

    /** Whether a value is there: not null, and not empty for a string. */
    public static boolean isSet(Object value) {
        // Only the length counts, so a string of spaces is set.
        return value != null && !(value instanceof CharSequence && ((CharSequence) value).length() == 0);
    }
}
