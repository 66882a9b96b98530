package ai;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A cached list of loaded pages' items, with how many there are in all.
 */
public class PagedCache {
    /**
     * Holds the loaded items only, so its size can be below count.
     */
    public final java.util.List<Object> items = new java.util.ArrayList<>();
    /**
     * A PublishSubject: a subscriber gets only the changes sent after it subscribes.
     */
    private final PublishSubject<Object> changes = PublishSubject.create();

    /**
     * How many items there are in all, loaded or not.
     */
    public int count;

    /**
     * Tells the subscribers that the items changed.
     */
    public void notifyChanged() {
        // Sends the live list itself, so subscribers see later edits to it too.
        changes.onNext(items);
    }

    public Observable<Object> changes() {
        return changes;
    }
}
