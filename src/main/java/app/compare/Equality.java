package app.compare;

import java.util.function.BiPredicate;

/**
 * Compares two values with a given equivalence; two nulls are equal, a null and a value are not.
 */
public final class Equality {

    private Equality() {
    }

    public static <T> boolean areEqual(T a, T b, BiPredicate<? super T, ? super T> equivalence) {
        // The equivalence is called only with two non-null values.
        if (a == null || b == null) {
            return a == b;
        }
        return equivalence.test(a, b);
    }
}
