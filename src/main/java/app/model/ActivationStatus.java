package app.model;

/**
 * How a coupon activation ended.
 */
public enum ActivationStatus {
    /**
     * The one ending where the coupon was activated.
     */
    SUCCEEDED,
    NOT_FOUND,
    ALREADY_USED
}
