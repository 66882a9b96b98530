package app.analytics;

/**
 * An item kept by a MaybeCache.
 */
public class CacheItem {
}
