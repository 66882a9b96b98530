package sg;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list whose iterator tells whether more items follow through a field.
 */
public class ObservableList<T> extends ArrayList<T> {

    @Override
    public Iterator<T> iterator() {
        return new Iter();
    }

    /**
     * Walks the list; {@link #hasMore} is true while an item follows.
     */
    public final class Iter implements Iterator<T> {
        public int index;
        /**
         * Set when the iterator is made, so an iterator over a list empty at that time never
         * yields.
         */
        public boolean hasMore = !isEmpty();

        @Override
        public boolean hasNext() {
            return hasMore;
        }

        @Override
        public T next() {
            T item = get(index++);
            // Size is re-read after each step, so items added during the walk are still reached.
            hasMore = index < size();
            return item;
        }
    }
}
