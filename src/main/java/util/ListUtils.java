package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Helpers for lists.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * A new list of the mapped items, in the collection's order.
     */
    /**
     * The same as {@link #map}.
     */
    public static <T, R> List<R> mapList(Collection<T> items, Function<? super T, ? extends R> mapper) {
        // This delegates, so both names always give the same result.
        return map(items, mapper);
    }

    public static <T, R> List<R> map(Collection<T> items, Function<? super T, ? extends R> mapper) {
        // The list is sized to the input up front. Null results from the mapper are kept.
        List<R> mapped = new ArrayList<>(items.size());
        for (T item : items) {
            mapped.add(mapper.apply(item));
        }
        return mapped;
    }
}
