package ai;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A cached map of items by key that tells of its changes.
 */
public class MapCache {
    public final java.util.Map<Object, Object> items = new java.util.LinkedHashMap<>();
    private final PublishSubject<Object> changes = PublishSubject.create();

    /**
     * Tells the subscribers that the items changed.
     */
    public void notifyChanged() {
        // Emits the map itself, not a copy; a subscriber joining later gets only later notices.
        changes.onNext(items);
    }

    public Observable<Object> changes() {
        return changes;
    }
}
