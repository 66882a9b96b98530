/*
 * Removes the given ids from the stored impressions. apply copies the list it is given, drops the
 * ids, and returns the storage write, which runs only once the returned Completable is subscribed.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Writes the stored impressions back without the given ids.
 */
public final class ImpressionRemover implements Function<List<String>, CompletableSource> {
    public final ImpressionCleaner cleaner;
    public final Set<String> ids;

    public ImpressionRemover(ImpressionCleaner cleaner, Set<String> ids) {
        this.cleaner = cleaner;
        this.ids = ids;
    }

    @Override
    public CompletableSource apply(List<String> impressions) {
        List<String> kept = new ArrayList<>(impressions);
        // removeAll drops every occurrence of each id in the set, and ignores ids the list does
        // not hold.
        kept.removeAll(ids);
        return cleaner.storage.write(kept);
    }
}
