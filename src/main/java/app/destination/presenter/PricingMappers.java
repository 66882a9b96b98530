package app.destination.presenter;

import java.util.Map;

import io.reactivex.functions.Function;

/**
 * Reads the region's prices.
 */
public final class PricingMappers {

    /**
     * Whether only orders for later can be made: the region has products, and none of them can be
     * ordered now.
     */
    public static final Function<Map<?, Boolean>, Boolean> TO_PRICE =
            products -> !products.isEmpty() && !products.containsValue(Boolean.TRUE);

    /**
     * For TO_PRICE, no products give false; two products both false give true; one true gives
     * false.
     */
    private PricingMappers() {
    }
}
