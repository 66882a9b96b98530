package app.model;

/**
 * The store that the order is placed with; a pickup store is picked up from.
 */
public final class StoreSelection {
    /**
     * False means the order is not picked up from the store.
     */
    public final boolean pickup;

    public StoreSelection(boolean pickup) {
        this.pickup = pickup;
    }
}
