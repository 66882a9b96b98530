package sorting;

import common.Pair;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A list kept in the order of its comparator. An item is changed through an {@link Entry}; each
 * move is sent on {@code changes} as (old index, new index).
 */
public final class SortedList<T> {
    public final List<Entry<T>> items = new ArrayList<>();
    public final Comparator<Object> comparator;
    public final PublishSubject<Pair<Integer, Integer>> changes = PublishSubject.create();

    public SortedList(Comparator<Object> comparator) {
        this.comparator = comparator;
    }

    /** The position of the entry that holds the value, or -1. */
    public int indexOf(T value) {
        for (int i = 0; i < items.size(); i++) {
            // Matches by identity, not equals, and only against the current value; a value still
            // pending in updated is not found.
            if (items.get(i).current == value) {
                return i;
            }
        }
        return -1;
    }

    /** An item of the list with the value it is about to take. */
    public static final class Entry<T> {
        public T current;
        public T updated;

        public Entry(T current) {
            this.current = current;
            // Nothing is pending at first: updated equals current until a new value is set.
            this.updated = current;
        }

        /** Makes the updated value the current one. */
        public void commit() {
            // updated is kept as it is, so a second commit changes nothing.
            current = updated;
        }
    }
}
