package app.analytics;

import app.events.EventBatch;

/**
 * Keeps the last campaign response: storage holds the written copy, cached the copy in memory
 * once the write finished.
 */
public class ResponseCache {
    public final CacheStorage<EventBatch> storage = new CacheStorage<>();
    /**
     * Null until a write to storage has finished.
     */
    public EventBatch cached;
}
