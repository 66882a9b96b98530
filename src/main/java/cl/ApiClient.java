package cl;

import java.util.Map;

import io.reactivex.Observable;

import zd.Product;

/**
 * The backend's prices of the region: each product it offers, with whether it can be ordered now.
 */
public interface ApiClient {
    /**
     * A product mapped to false is still offered but cannot be ordered now.
     */
    Observable<Map<Product, Boolean>> pricing();
}
