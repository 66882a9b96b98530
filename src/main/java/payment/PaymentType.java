package payment;

/**
 * The ways a passenger can pay for a ride.
 */
public enum PaymentType {
    CASH,
    /**
     * Always the type of a PaymentOption.CardMethod.
     */
    CARD,
    TERMINAL,
    WALLET
}
