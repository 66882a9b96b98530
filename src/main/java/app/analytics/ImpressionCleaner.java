package app.analytics;

import java.util.Collections;
import java.util.List;

import io.reactivex.Maybe;

/**
 * Keeps the impression ids of the campaigns already shown, so that a campaign that is no longer
 * in a fetched response can be dropped from them.
 */
public class ImpressionCleaner {
    /**
     * One shared immutable empty list; adding to it throws UnsupportedOperationException.
     */
    public static final List<String> EMPTY_IMPRESSIONS = Collections.emptyList();

    public final CacheStorage<List<String>> storage = new CacheStorage<>();

    public Maybe<List<String>> loadImpressions() {
        // Empty until impressions were written.
        return storage.read();
    }
}
