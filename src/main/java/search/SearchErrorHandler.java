package search;

import io.reactivex.functions.Function;

import java.util.List;

import ub.SearchItem;

/**
 * Turns a failed search into an empty result so the combined search stream keeps going;
 * {@code kind} 0 is the local store's side, 1 the server's.
 */
public final class SearchErrorHandler implements Function<Throwable, List<SearchItem>> {
    public final SearchStrategy strategy;
    public final int kind;

    public SearchErrorHandler(SearchStrategy strategy, int kind) {
        this.strategy = strategy;
        this.kind = kind;
    }

    @Override
    public List<SearchItem> apply(Throwable error) {
        // Every error, of either kind, maps to the same shared empty result, so the failure itself
        // is dropped.
        return SearchStrategy.EMPTY_RESULTS;
    }
}
