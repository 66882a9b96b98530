package util;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only list of a list's elements followed by an array's.
 */
public final class ConcatList<T> extends AbstractList<T> {
    public final List<?> head;
    public final Object[] tail;

    public ConcatList(List<?> head, Object[] tail) {
        this.head = head;
        this.tail = tail;
    }

    /**
     * A list's elements followed by another list's, as they are now.
     */
    public ConcatList(List<?> head, List<?> tail) {
        // The tail is copied now, so later changes to it are not seen. The head is read live.
        this(head, tail.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index) {
        int size = head.size();
        // Indices past the head go into the tail array. Indices out of range throw.
        return (T) (index < size ? head.get(index) : tail[index - size]);
    }

    @Override
    public int size() {
        return head.size() + tail.length;
    }
}
