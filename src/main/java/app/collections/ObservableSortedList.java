package app.collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A list kept in the comparator's order that tells of each change on {@link #changes}. An item
 * equal to one already held replaces it.
 *
 * @param <T> the items
 */
public final class ObservableSortedList<T> extends AbstractList<T> {
    /**
     * Changed only by insert and remove; add and set come from AbstractList and throw
     * UnsupportedOperationException.
     */
    private final List<T> items = new ArrayList<>();
    private final Comparator<? super T> comparator;
    private final PublishSubject<ObservableSortedList<T>> changeSubject = PublishSubject.create();

    /**
     * Emits the list after each insert or removal.
     */
    public final Observable<ObservableSortedList<T>> changes = changeSubject;

    public ObservableSortedList(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    /**
     * Puts the item at its place in the order, replacing an equal item.
     */
    public void insert(T item) {
        // Removing an equal item first keeps a single copy, so insert replaces rather than
        // duplicates.
        items.remove(item);
        int index = 0;
        // Using <= puts the item after those comparing equal, so ties keep insertion order.
        while (index < items.size() && comparator.compare(items.get(index), item) <= 0) {
            index++;
        }
        items.add(index, item);
        // Emits even when the insert only replaced an equal item.
        changeSubject.onNext(this);
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = items.remove(item);
        if (removed) {
            // Only an actual removal emits.
            changeSubject.onNext(this);
        }
        return removed;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
