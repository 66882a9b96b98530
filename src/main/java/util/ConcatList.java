package util;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only list of a list's elements followed by an array's.
 */
public final class ConcatList extends AbstractList<Object> {
    public final List<?> head;
    public final Object[] tail;

    public ConcatList(List<?> head, Object[] tail) {
        this.head = head;
        this.tail = tail;
    }

    @Override
    public Object get(int index) {
        int size = head.size();
        return index < size ? head.get(index) : tail[index - size];
    }

    @Override
    public int size() {
        return head.size() + tail.length;
    }
}
