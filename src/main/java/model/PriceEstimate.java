package model;

/**
 * The estimated price of a trip for its route (see app.pricing.PriceEstimate).
 */
public class PriceEstimate {
    public final Money price;

    /**
     * The price is kept as given; like any Money, its amount is in minor units.
     */
    public PriceEstimate(Money price) {
        this.price = price;
    }
}
