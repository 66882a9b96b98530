/*
 * Pairs a wrapper with a scheduler, both final and set once at construction and read as public
 * fields.
 */
package interactors;

import io.reactivex.Scheduler;
import wrapping.Wrapper;

/**
 * Synchronisation use cases, on the scheduler.
 */
public final class SyncInteractor {
    public final Wrapper source;
    public final Scheduler scheduler;

    public SyncInteractor(Wrapper source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
}
