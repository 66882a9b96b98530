package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * List helpers shared by the mappers: each returns a new list and leaves its input unchanged.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** Applies the function to every element, in order. */
    public static <T, R> List<R> map(Collection<T> items, Function<? super T, ? extends R> function) {
        // Presized to the input; a null collection throws here.
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) {
            result.add(function.apply(item));
        }
        return result;
    }

    /** Same as {@link #map}, into a new mutable list. */
    public static <T, R> List<R> mapAll(Collection<T> items, Function<? super T, ? extends R> function) {
        return map(items, function);
    }

    /** Same as {@link #map}, for a list. */
    public static <T, R> List<R> transform(List<T> items, Function<? super T, ? extends R> function) {
        return map(items, function);
    }

    /** Whether both lists hold equal elements in the same order; two nulls are the same. */
    public static boolean sameContents(List<?> a, List<?> b) {
        // This uses List.equals, so order counts: [1, 2] and [2, 1] differ.
        return a == null ? b == null : a.equals(b);
    }

    /** The elements that pass the test, in order. */
    public static <T> List<T> filter(Collection<T> items, Predicate<? super T> test) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (test.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /** Whether both lists have the same size and the checker finds each pair of elements equal. */
    public static boolean areEqual(List<?> a, List<?> b, equality.EqualityChecker checker) {
        // Null matches only null: two nulls are equal, one null never is.
        if (a == null || b == null) {
            return a == b;
        }
        // The size check comes first, so the checker never runs on lists of different lengths.
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!checker.areEqual(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether both lists have the same number of elements and each pair at one index is the same
     * by the test; a null list is the same only as another null list.
     */
    public static <T> boolean sameElements(List<T> a, List<T> b, java.util.function.BiPredicate<? super T, ? super T> same) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.size() != b.size()) {
            return false;
        }
        // The loop stops at the first pair the test rejects; later pairs are not tested.
        for (int i = 0; i < a.size(); i++) {
            if (!same.test(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }
}
