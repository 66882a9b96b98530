package converters;

import java.util.function.Function;

/**
 * Converters of the items of search results.
 */
public final class ListConverters {
    /** A found point as it is. */
    public static final Function<Object, Object> POINTS = item -> item;

    /** A found passenger as it is. */
    public static final Function<Object, Object> PASSENGERS = item -> item;

    /**
     * Both converters hand back each item unchanged, so results pass straight through.
     */
    private ListConverters() {
    }
}
