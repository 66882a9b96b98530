package domain;

/**
 * How an order's delivery ended.
 */
public enum DeliveryStatus {
    /**
     * Only two endings; there is no value for an open delivery.
     */
    COMPLETED,
    CANCELLED
}
