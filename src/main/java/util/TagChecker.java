package util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Null-safe checks on collections and on the sets of state tags (strings such as
 * "STATE_ETA_WITH_DRIVERS_OK") that the order screens keep; a null collection counts as empty.
 */
public final class TagChecker {
    private TagChecker() {
    }

    /** Whether the collection is null or has no element. */
    /**
     * Whether the tag is one the app knows how to show: a tag that is set.
     */
    public static boolean isSupported(String tag) {
        // A tag of only whitespace counts as unset. For example, " " is not supported.
        return tag != null && !tag.trim().isEmpty();
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    /** Whether the collection has at least one element. */
    public static boolean isNotEmpty(Collection<?> items) {
        return !isEmpty(items);
    }

    /** Same as {@link #isNotEmpty}. */
    public static boolean hasItems(Collection<?> items) {
        return !isEmpty(items);
    }

    /** The list itself, or an empty list for null. */
    public static <T> List<T> orEmpty(List<T> items) {
        return items == null ? Collections.<T>emptyList() : items;
    }

    /** Whether the set holds at least one of the tags; a null set holds none. */
    public static boolean containsAny(Collection<String> tags, String[] wanted) {
        // A null set holds nothing. The wanted array must not be null, and the check stops at the
        // first match.
        if (tags == null) {
            return false;
        }
        for (String tag : wanted) {
            if (tags.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    /** The entries of the map, or an empty set for null. */
    public static <K, V> Set<Map.Entry<K, V>> entries(Map<K, V> map) {
        // The empty set given for null cannot be changed.
        return map == null ? Collections.<Map.Entry<K, V>>emptySet() : map.entrySet();
    }

    /**
     * The items that pass the test, in order; none for a null list.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> filter(List<T> items, java.util.function.Predicate test) {
        List<T> result = new java.util.ArrayList<>();
        // A null list reads as empty, so the result is a new empty list. The raw predicate gets
        // each item unchecked.
        for (T item : orEmpty(items)) {
            if (test.test(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
