package sync;

import storage.ItemStore;

/**
 * Saves changed item lists into the local store.
 */
public class ItemSaver {
    public final ItemStore store;

    public ItemSaver(ItemStore store) {
        // Saves go to this store, which is fixed for the saver's whole life.
        this.store = store;
    }
}
