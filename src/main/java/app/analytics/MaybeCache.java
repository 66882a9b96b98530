package app.analytics;

import io.reactivex.Maybe;

/**
 * Caches one item as a Maybe: empty until an item was stored.
 */
public class MaybeCache {
    /**
     * Starts empty, so a read before any item was stored gives no item.
     */
    public Maybe<CacheItem> cached = Maybe.empty();
}
