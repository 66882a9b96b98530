package app.analytics;

import app.events.EventBatch;

import io.reactivex.functions.Action;

/**
 * Runs after a response was written to the cache's storage and keeps it as the cache's copy in
 * memory.
 */
public final class CacheUpdateAction implements Action {
    public final ResponseCache cache;
    public final EventBatch batch;

    public CacheUpdateAction(ResponseCache cache, EventBatch batch) {
        this.cache = cache;
        this.batch = batch;
    }

    @Override
    public void run() {
        // Only sets the memory copy; the storage must already hold the batch.
        cache.cached = batch;
    }
}
