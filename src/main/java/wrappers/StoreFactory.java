/*
 * Serves as the ListRepository by keeping three final references handed to its constructor: the
 * cache store, the ready source and the product store. It stores each one as given and adds
 * nothing else.
 */
package wrappers;

import app.order.CacheStore;
import app.order.ProductStore;
import holders.ListRepository;
import sources.ReadySource;

/**
 * The account's lists, from its cache and product store.
 */
public final class StoreFactory implements ListRepository {
    public final CacheStore cacheStore;
    public final ReadySource readySource;
    public final ProductStore productStore;

    public StoreFactory(CacheStore cacheStore, ReadySource readySource, ProductStore productStore) {
        this.cacheStore = cacheStore;
        this.readySource = readySource;
        this.productStore = productStore;
    }
}
