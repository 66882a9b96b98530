package ui;

import java.util.Map;

import io.reactivex.Observable;

import zd.Product;

/**
 * The region's prices: each product offered, with whether it can be ordered now.
 */
public interface PricingApi {
    /**
     * Each emission is the whole map. False marks a product that is offered but cannot be ordered
     * now.
     */
    Observable<Map<Product, Boolean>> pricing();
}
