package app.stores;

import app.model.StoreSelection;

/**
 * Questions about stores.
 */
public final class StoreUtils {
    /**
     * Whether the order is picked up at the store.
     */
    public static boolean isPickup(StoreSelection store) {
        // A null store counts as not picked up.
        return store != null && store.pickup;
    }

    private StoreUtils() {
    }
}
