package ub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One place found by a destination search: its id, its display name and its short code.
 */
public final class SearchItem {
    public final String id;
    public final String name;
    public final String code;

    public SearchItem(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    /** A sorted copy of the items, by code or by name, ignoring case; missing values go last. */
    public static List<SearchItem> sorted(List<SearchItem> items, boolean byCode) {
        // Sorts a copy, so the caller's list keeps its order. The list itself must not be null.
        List<SearchItem> result = new ArrayList<>(items);
        // Values "b", null and "A" sort to "A", "b", null.
        Comparator<String> order = Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER);
        result.sort(Comparator.comparing(item -> byCode ? item.code : item.name, order));
        return result;
    }
}
