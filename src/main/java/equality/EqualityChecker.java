package equality;

import java.util.Objects;

/**
 * Tells whether two list elements are the same for the screen; {@link #INSTANCE} uses equals.
 */
public class EqualityChecker {
    public static final EqualityChecker INSTANCE = new EqualityChecker();

    public boolean areEqual(Object a, Object b) {
        // Null equals null, and null never equals a non-null element.
        return Objects.equals(a, b);
    }
}
