/*
 * Handles each EventBatch emitted to it in one of two ways, chosen by kind. Kind 0 writes the
 * batch through the owner's response cache. Any other kind collects the impression ids named by
 * the batch's entries and hands them to the owner's impression cleaner. Both paths start their own
 * Rx chain with subscribe and return without waiting for it to finish.
 */
package app.analytics;

import java.util.HashSet;

import app.enums.EnumSupport;
import app.events.EventBatch;
import app.logging.Logging;
import app.tracking.TrackedEvent;

import io.reactivex.functions.Consumer;

public final class EventConsumer implements Consumer {
    public final int kind;
    public final EventOwner owner;
    
    public EventConsumer(final EventOwner owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0:
                cacheResponse(this.owner, (EventBatch) o);
                return;
            default:
                clearImpressions(this.owner, (EventBatch) o);
                return;
        }
    }
    
    private static void cacheResponse(final EventOwner owner, final EventBatch batch) {
        final ResponseCache cache = owner.responseCache;
        // CacheUpdateAction and ON_WRITTEN run only after the write completes. A write failure is
        // logged by CACHE_WRITE_ERROR and then passed to EmptyOnNull through onErrorResumeNext
        // instead of reaching the subscriber as an error.
        cache.storage.write(batch).doOnComplete(new CacheUpdateAction(cache, batch)).doOnComplete(CacheCallbacks.ON_WRITTEN)
                .doOnError(ErrorLogger.CACHE_WRITE_ERROR).onErrorResumeNext(EventMapper.EmptyOnNull).subscribe();
    }
    
    private static void clearImpressions(final EventOwner owner, final EventBatch batch) {
        final ImpressionCleaner cleaner = owner.impressionCleaner;
        
        // A set, so an impression id named by several entries is kept once.
        final HashSet impressions = new HashSet<>();
        for (final TrackedEvent trackedEvent : batch.entries()) {
            // Entries whose type matches 1 carry their impression id in primary; all others are
            // read from secondary.
            if (EnumSupport.isSame(trackedEvent.type(), 1)) {
                impressions.add(trackedEvent.primary().impressionId());
            }
            else {
                impressions.add(trackedEvent.secondary().impressionId());
            }
        }
        
        Logging.debug("Potential impressions to clear: " + impressions.toString());
        
        // defaultIfEmpty makes the remover run even when nothing is stored, with EMPTY_IMPRESSIONS
        // as the loaded value.
        cleaner.loadImpressions().defaultIfEmpty(ImpressionCleaner.EMPTY_IMPRESSIONS).flatMapCompletable(new ImpressionRemover(cleaner, impressions)).subscribe();
    }
}
