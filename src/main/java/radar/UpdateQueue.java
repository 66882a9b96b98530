package radar;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.subjects.PublishSubject;
import updates.Update;

/**
 * Orders updates by id: flush emits the stored updates in id order and empties the queue;
 * latestId is the highest id seen.
 */
public class UpdateQueue {
    public int latestId;
    /**
     * A TreeMap keeps updates sorted by id, so flush emits them in ascending id order; a second
     * update with the same id replaces the first.
     */
    public final Map<Integer, Update> updates = new TreeMap<>();
    public final PublishSubject<Update> output = PublishSubject.create();

    public void flush() {
        // Iterates a copy, so an observer can change updates during onNext without a
        // ConcurrentModificationException.
        for (Update update : new ArrayList<>(updates.values())) {
            output.onNext(update);
        }
        updates.clear();
    }
}
