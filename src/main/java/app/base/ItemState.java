package app.base;

/**
 * The state of one list item.
 */
public final class ItemState {
    /**
     * Held as given; no type is required of it.
     */
    public final Object item;

    public ItemState(Object item) {
        this.item = item;
    }
}
