package collect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Filters lists.
 */
public final class Filtering {
    private Filtering() {
    }

    /**
     * A new list of the items that pass, in order; an empty list for null.
     */
    public static <T> List<T> filter(List<T> items, Predicate<? super T> predicate) {
        // Always a new list, never the input. A null predicate throws only when there are items to
        // test.
        List<T> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (predicate.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
