package sets;

import java.util.function.Function;

/**
 * Set helpers; {@link #MAPPER} turns each set element into its text.
 */
public final class SetUtils {
    /**
     * String.valueOf turns a null element into the text "null" rather than failing.
     */
    public static final Function<Object, String> MAPPER = String::valueOf;

    private SetUtils() {
    }

    /** Whether the set is null or has no elements. */
    public static boolean isEmpty(java.util.Set<?> set) {
        return set == null || set.isEmpty();
    }
}
