package app.analytics;

import app.logging.Logging;

import io.reactivex.functions.Action;

/**
 * Callbacks of the response cache's writes.
 */
public final class CacheCallbacks {
    /** Notes in the debug log that a response reached the cache. */
    public static final Action ON_WRITTEN = () -> Logging.debug("Wrote to cache");

    /**
     * Only a holder of ON_WRITTEN, so it is never created.
     */
    private CacheCallbacks() {
    }
}
