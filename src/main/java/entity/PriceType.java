package entity;

/**
 * How a price of a service is known: estimated, estimated and then fixed, or fixed.
 */
public enum PriceType {
    ESTIMATED,
    /**
     * Starts as an estimate that later becomes fixed.
     */
    FIXED_ESTIMATED,
    FIXED
}
