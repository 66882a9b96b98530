package app.common;

import app.wiring.ChangeFilter;

import java.util.List;

/**
 * Item-by-item comparison of lists.
 */
public final class ListComparisons {
    private ListComparisons() {
    }

    /** True when both lists are null, or have the same size and equivalent items in order. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean equalLists(List a, List b, ChangeFilter.Equivalence equivalence) {
        if (a == null || b == null) {
            // Two nulls are equal; a null and a list are not.
            return a == b;
        }
        // Checking sizes first keeps the loop inside both lists.
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!equivalence.isEquivalent(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }
}
