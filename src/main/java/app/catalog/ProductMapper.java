package app.catalog;

import zd.Product;
import app.order.CachedItemsProvider;
import core.AppState;
import java.util.function.Function;

/**
 * Copies a cached product for the state, so that the cache is never handed out.
 */
public final class ProductMapper implements Function<Product, Product> {
    public final CachedItemsProvider provider;
    public final AppState state;

    public ProductMapper(CachedItemsProvider provider, AppState state) {
        this.provider = provider;
        this.state = state;
    }

    @Override
    public Product apply(Product product) {
        // A new Product with the same id, name and price, so changing it leaves the cached one as
        // it was.
        return new Product(product.id, product.name, product.price);
    }
}
