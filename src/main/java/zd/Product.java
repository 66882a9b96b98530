package zd;

import model.Money;

/**
 * A service that the passenger can order, with its listed price (null when it has none).
 */
public class Product {
    public final String id;
    public final String name;
    public final Money price;

    /**
     * price is null when the service has no listed price.
     */
    public Product(String id, String name, Money price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }
}
