package app.collections;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import app.util.ListUtils;

/**
 * List helpers under the name the mappers use (see {@link ListUtils}).
 */
public final class Lists {
    private Lists() {
    }

    /** A new list of the function applied to every element, in order. */
    public static <T, R> List<R> map(Collection<T> items, Function<? super T, ? extends R> function) {
        // Delegates to ListUtils.map, so both names behave the same.
        return ListUtils.map(items, function);
    }
}
