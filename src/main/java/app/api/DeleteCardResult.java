package app.api;

/**
 * The server's answer to deleting a card: failed, deleted, or refused while the card still has
 * active payments.
 */
public enum DeleteCardResult {
    ERROR,
    OK,
    /**
     * Kept apart from ERROR: the server refused because payments on the card are active.
     */
    CARD_HAS_ACTIVE_PAYMENTS
}
