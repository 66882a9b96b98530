package select;

import java.util.List;

/**
 * Picks items from lists.
 */
public final class Selectors {
    private Selectors() {
    }

    /**
     * The first item that is not null; null when there is none.
     */
    public static <T> T first(List<T> items) {
        // A null list and a list holding only nulls both give null.
        if (items != null) {
            for (T item : items) {
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }
}
