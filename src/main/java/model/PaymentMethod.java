package model;

/**
 * How a trip can be paid: by card in the app, in cash, by card at the driver's terminal, or from
 * the wallet.
 */
public enum PaymentMethod {
    /**
     * CREDIT_CARD is a card paid in the app; TERMINAL is a card paid at the driver's terminal.
     */
    CREDIT_CARD,
    CASH,
    TERMINAL,
    /** Paid from the passenger's wallet. */
    WALLET
}
