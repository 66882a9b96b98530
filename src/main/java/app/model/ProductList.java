package app.model;

import java.util.List;

import zd.Product;

/**
 * Products as storage keeps them.
 */
public final class ProductList {
    public final List<Product> products;

    public ProductList(List<Product> products) {
        // The list passed in is kept itself; later changes to it show here.
        this.products = products;
    }
}
