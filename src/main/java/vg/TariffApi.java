package vg;

import java.util.List;

import io.reactivex.Single;

import vh.Estimate;

import zd.Product;

/**
 * The backend's price estimates of products.
 */
public interface TariffApi {
    /**
     * Emits a single list of estimates for the products, or fails.
     */
    Single<List<Estimate>> estimates(List<Product> products);
}
