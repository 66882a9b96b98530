package model;

/**
 * Where a payment is: being processed, paid, or rejected by the payment gateway.
 */
public enum PaymentStatus {
    /**
     * The gateway has not yet decided between PAID and REJECTED.
     */
    PROCESSING,
    PAID,
    REJECTED
}
