package vh;

import model.Money;

import zd.Product;

/**
 * The estimated price of a product.
 */
public class Estimate {
    public final Product product;
    /**
     * The price belongs to this product; neither can change after construction.
     */
    public final Money price;

    public Estimate(Product product, Money price) {
        this.product = product;
        this.price = price;
    }
}
