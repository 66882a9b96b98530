package navigation;

import java.util.function.Function;

import common.Pair;

/**
 * Mappers from loaded tuples to list items.
 */
public final class ItemMappers {
    /** A (key, value) pair to its value, the item the list shows. */
    public static final Function<Object, Object> ITEM = tuple -> ((Pair) tuple).second;

    /**
     * Private, so the class is never instantiated and only offers its constant mappers.
     */
    private ItemMappers() {
    }
}
