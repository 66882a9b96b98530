package app.products;

import zd.Product;
import java.util.List;

/**
 * Gives the products, and forgets them.
 */
public interface ProductsProvider {
    List<Product> getProducts();

    /**
     * Drops the products held; what getProducts gives afterwards depends on the implementation.
     */
    void clear();
}
