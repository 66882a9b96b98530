package api;

/**
 * A discount on an order; some discounts replace the tariff's minimum cost.
 */
public final class Discount {
    /**
     * Defaults to false, so a discount keeps the minimum cost unless this is set.
     */
    public boolean overridesMinimumCost;
}
