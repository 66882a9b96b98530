package app.report;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * An unmodifiable list of parsed report items (frames, threads, entries).
 */
public final class ReportList extends AbstractList<Object> {
    private final List<Object> items;

    public ReportList(List<?> items) {
        // The list is copied, so later changes to the given list do not show here, and
        // AbstractList refuses add and set.
        this.items = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
