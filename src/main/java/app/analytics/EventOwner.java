package app.analytics;

/**
 * The in-app messaging side's stores that a fetched campaign response updates: the response cache
 * and the shown impressions.
 */
public class EventOwner {
    public final ResponseCache responseCache;
    public final ImpressionCleaner impressionCleaner;

    /**
     * Holds the two given stores; it creates neither.
     */
    public EventOwner(ResponseCache responseCache, ImpressionCleaner impressionCleaner) {
        this.responseCache = responseCache;
        this.impressionCleaner = impressionCleaner;
    }
}
