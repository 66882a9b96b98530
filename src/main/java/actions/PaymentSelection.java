package actions;

import events.Action;

/**
 * The payment option the user picked; a stored card carries its id.
 */
public class PaymentSelection extends Action {

    /** The choices. */
    public enum Type {
        SELECT_CASH,
        SELECT_TERMINAL,
        SELECT_WALLET,
        ADD_CARD,
        STORE_SELECTED_CARD
    }

    public PaymentSelection(Type type) {
        super(type);
    }

    /**
     * The card's id travels as the payload, for a stored card.
     */
    public PaymentSelection(Type type, String cardId) {
        super(type, cardId);
    }
}
