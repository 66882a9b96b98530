package ai;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A cached list of items that tells of its changes.
 */
public class ListCache {
    public final java.util.List<Object> items = new java.util.ArrayList<>();
    private final PublishSubject<Object> changes = PublishSubject.create();

    /**
     * Tells the subscribers that the items changed.
     */
    public void notifyChanged() {
        // Emits the list itself, not a copy; a subscriber joining later gets only later notices.
        changes.onNext(items);
    }

    public Observable<Object> changes() {
        return changes;
    }
}
