package merchants;

/**
 * An item being edited: the stored item and the value now entered.
 */
public class ItemCheck {
    public final Item item;
    /**
     * The value now entered; the stored value stays in item.
     */
    public final Object current;

    public ItemCheck(Item item, Object current) {
        this.item = item;
        this.current = current;
    }

    /** A stored item and its value. */
    public static class Item {
        public final Object value;

        public Item(Object value) {
            this.value = value;
        }
    }
}
