package app.base;

import java.util.Objects;

/**
 * Null-safe object helpers.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True when both are null or a equals b. */
    public static boolean areEqual(Object a, Object b) {
        // Calls a.equals(b) only when a is non-null; two nulls are equal.
        return Objects.equals(a, b);
    }
}
