package app.model;

/**
 * The gateway that a payment method goes through.
 */
public enum PaymentProvider {
    CASH,
    WALLET,
    COUPON,
    PAYU,
    /**
     * PayGateMethod always uses this provider.
     */
    PAY_GATE
}
