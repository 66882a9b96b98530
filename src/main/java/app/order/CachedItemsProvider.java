/*
 * Serves products from the shared product cache in AppState, reading the stored product list on
 * demand and mapping each product through ProductMapper on every call, while clear drops the
 * stored entry and resets the cache so the next getProducts reads again.
 */
package app.order;

import app.products.ProductsProvider;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.storage.Storage;

import app.model.ProductList;
import zd.Product;

import core.AppState;
import app.catalog.ProductMapper;

public class CachedItemsProvider implements ProductsProvider {
    public final ParentScope parent;
    public final AppState state;

    public CachedItemsProvider(ParentScope parentScope, AppState appState) {
        this.parent = parentScope;
        this.state = appState;
    }

    @Override
    public List<Product> getProducts() {
        // getProducts and clear both work on this one cache object, so a load done here is seen by
        // every later call until clear.
        Storage.ProductCache cache = this.state.productCache;
        if (!cache.loaded) {
            // A failed read is reported and cached as "no items".
            try {
                ProductList productList;
                try {
                    // A read error becomes a null list, so items stay null with loaded set and
                    // each call returns an empty list until clear.
                    productList = (ProductList) cache.outer.read(ProductList.class, cache.key());
                } catch (Exception e) {
                    cache.outer.errors.report(e);
                    productList = null;
                }
                cache.items = productList != null ? productList.products : null;
                // Set only after items are assigned; if the outer catch fires, loaded stays false
                // and the next call tries the read again.
                cache.loaded = true;
            } catch (Exception e) {
                cache.outer.errors.report(e);
            }
        }
        List<Product> list = cache.items;
        if (list != null) {
            return (List) list.stream().map(new ProductMapper(this, this.state)).collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        Storage.ProductCache cache = this.state.productCache;
        // The entry under the same key is removed before the flags reset, so the next getProducts
        // reads a store that no longer holds it.
        cache.outer.store.remove(cache.key());
        cache.loaded = false;
        cache.items = null;
    }
}
