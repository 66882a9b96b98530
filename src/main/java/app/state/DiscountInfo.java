package app.state;

/**
 * The discount that applies to the order, as the order screens show it.
 */
public class DiscountInfo {
}
