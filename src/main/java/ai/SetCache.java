package ai;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A cached set of items that tells of its changes.
 */
public class SetCache {
    /**
     * Keeps insertion order and drops duplicate items.
     */
    public final java.util.Set<Object> items = new java.util.LinkedHashSet<>();
    /**
     * A PublishSubject: a subscriber misses the changes sent before it subscribed.
     */
    private final PublishSubject<Object> changes = PublishSubject.create();

    /**
     * Tells the subscribers that the items changed.
     */
    public void notifyChanged() {
        // Sends the live set itself, not a snapshot.
        changes.onNext(items);
    }

    public Observable<Object> changes() {
        return changes;
    }
}
