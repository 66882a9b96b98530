package sync;

import storage.ItemStore;

/**
 * Saves changed offers into the local store.
 */
public class OfferSaver {
    public final ItemStore store;

    public OfferSaver(ItemStore store) {
        // Offers go to the same store type as item lists.
        this.store = store;
    }
}
