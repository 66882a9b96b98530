package app.billing;

/**
 * An amount to show: a balance or a discount.
 */
public final class AmountInfo {
}
