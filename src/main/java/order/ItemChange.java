package order;

import java.util.List;

/**
 * A change of a stored list of items: the items after the change and whether the list already
 * existed.
 */
public class ItemChange {
    public final List<Object> items;
    public final boolean existing;

    /**
     * existing is false when this change created the list. The items are stored as given.
     */
    public ItemChange(List<Object> items, boolean existing) {
        this.items = items;
        this.existing = existing;
    }

    public List<Object> items() {
        return items;
    }

    public boolean isExisting() {
        return existing;
    }
}
