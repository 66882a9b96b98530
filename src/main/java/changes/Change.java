package changes;

import model.ItemId;

/**
 * A new value for the item with the given id.
 */
public class Change {
    public final ItemId id;
    /**
     * Can hold any type. Readers must know what the item with this id holds.
     */
    public final Object value;

    public Change(ItemId id, Object value) {
        this.id = id;
        this.value = value;
    }
}
