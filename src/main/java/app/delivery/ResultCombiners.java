package app.delivery;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ub.SearchItem;

/**
 * Joins the two result lists of a destination search into one: the items of the second list
 * (cache or local store) come first, then the first list's items whose id is not among them.
 */
public final class ResultCombiners implements BiFunction<List<SearchItem>, List<SearchItem>, List<SearchItem>> {
    public static final ResultCombiners MERGE_WITH_CACHE = new ResultCombiners(0);
    public static final ResultCombiners MERGE_WITH_LOCAL = new ResultCombiners(1);

    public final int kind;

    public ResultCombiners(int kind) {
        this.kind = kind;
    }

    @Override
    public List<SearchItem> apply(List<SearchItem> remote, List<SearchItem> stored) {
        // Both constants merge the same way; the kind is not read.
        List<SearchItem> result = new ArrayList<>(stored);
        Set<String> ids = new HashSet<>();
        for (SearchItem item : stored) {
            ids.add(item.id);
        }
        for (SearchItem item : remote) {
            // add returns false for an id already seen, so repeats are dropped. Stored [a,b] with
            // remote [b,c,c] gives [a,b,c]; duplicates within the stored list stay.
            if (ids.add(item.id)) {
                result.add(item);
            }
        }
        return result;
    }
}
