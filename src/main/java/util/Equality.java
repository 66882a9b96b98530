package util;

import java.util.Objects;

/**
 * Null-safe comparison of values.
 */
public final class Equality {
    private Equality() {
    }

    /**
     * Whether both are null or equal.
     */
    public static boolean equal(Object a, Object b) {
        // When both are non-null, the result comes from a's equals.
        return Objects.equals(a, b);
    }
}
