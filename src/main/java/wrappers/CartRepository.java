/*
 * Serves as the CartHolder. It keeps four parts handed in at construction: the sync source, a
 * configuration reference, the product store and the document store source. The fields are final
 * and public. The class adds no logic of its own.
 */
package wrappers;

import app.documents.source.DocumentStoreSource;
import app.order.ProductStore;
import config.ConfigReference;
import holders.CartHolder;
import sources.SyncSource;

/**
 * The cart: products, the configuration and the documents of the state.
 */
public final class CartRepository implements CartHolder {
    public final SyncSource syncSource;
    public final ConfigReference config;
    public final ProductStore productStore;
    public final DocumentStoreSource documents;

    public CartRepository(SyncSource syncSource, ConfigReference config, ProductStore productStore, DocumentStoreSource documents) {
        this.syncSource = syncSource;
        this.config = config;
        this.productStore = productStore;
        this.documents = documents;
    }
}
