package common;

import java.util.Objects;

/**
 * Comparisons and texts of values that may be null.
 */
public final class Values {
    private Values() {
    }

    /** Whether the two values are equal; two nulls are. */
    public static boolean same(Object a, Object b) {
        // One null against a non-null value is not equal.
        return Objects.equals(a, b);
    }

    /** The value that the holder has now. */
    public static <T> T get(app.region.Value<T> value) {
        return value.get();
    }

    /** The value's text, or an empty text for null. */
    public static String toText(Object value) {
        // Null gives "", not the text "null" that string concatenation would give.
        return value == null ? "" : value.toString();
    }
}
