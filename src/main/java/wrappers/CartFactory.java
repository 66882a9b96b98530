/*
 * A provider that builds a new CartRepository on each get by asking all four of its providers in
 * turn and casting what they return. The providers are untyped. A wrong type shows as a
 * ClassCastException at get, not when the factory is built.
 */
package wrappers;

import app.documents.source.DocumentStoreSource;
import app.order.ProductStore;
import config.ConfigReference;
import javax.inject.Provider;
import sources.SyncSource;

/**
 * Builds a cart repository from the four providers on every get().
 */
public final class CartFactory implements Provider<CartRepository> {
    public final Provider<?> syncSource;
    public final Provider<?> config;
    public final Provider<?> products;
    public final Provider<?> documents;

    public CartFactory(Provider<?> syncSource, Provider<?> config, Provider<?> products, Provider<?> documents) {
        this.syncSource = syncSource;
        this.config = config;
        this.products = products;
        this.documents = documents;
    }

    @Override
    public CartRepository get() {
        // The four providers are asked in this order on each call, so no repository or its parts
        // are shared between calls unless a provider itself returns the same object.
        return new CartRepository((SyncSource) syncSource.get(), (ConfigReference) config.get(), (ProductStore) products.get(), (DocumentStoreSource) documents.get());
    }
}
