package app.pricing;

/**
 * The estimated price of the order, or its fees.
 */
public final class PriceEstimate {
}
