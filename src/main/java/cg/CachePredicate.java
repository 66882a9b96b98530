package cg;

import io.reactivex.functions.BiPredicate;

import java.util.Objects;

import usecase.CachedLoader;

/**
 * Tells two emissions of a place cache apart: equal values count as the same, so an unchanged
 * cache does not start a new lookup.
 */
public final class CachePredicate implements BiPredicate<Object, Object> {
    public final CachedLoader cache;

    public CachePredicate(CachedLoader cache) {
        this.cache = cache;
    }

    @Override
    public boolean test(Object previous, Object current) {
        // Objects.equals treats two null emissions as equal too. The cache field plays no part in
        // the test.
        return Objects.equals(previous, current);
    }
}
