package uievents;

import events.Event;

import model.Money;

/**
 * What the trip payment presenter tells its screen: the cost (payload: Money), which ways to pay
 * the driver directly ({@link DirectPaymentInfo}), the selected card (payload: the card or
 * null), what the pay button does ({@link PayButtonAction}) and whether it shows (Boolean),
 * whether a payment is processed (Boolean), a payment error ({@link PaymentError}), whether the
 * SOS button shows (Boolean), and to ask for the card's CVV.
 */
public class PaymentEvent extends Event {
    /**
     * The payload's type depends on the event type, as the class comment lists. Receivers cast the
     * payload by type.
     */
    public enum Type {
        SHOW_COST,
        SHOW_DIRECT_PAYMENT_INFO,
        SET_PAYMENT_CARD,
        SET_PAY_WITH_CARD_ACTION,
        SHOW_PAY_WITH_CARD_ACTION,
        SHOW_PAYMENT_PROCESSING,
        SHOW_PAYMENT_ERROR,
        SHOW_SOS_BUTTON,
        SHOW_CARD_CVV_INPUT
    }

    /**
     * What the pay button does: add a card, pay with the selected one, or pick another card.
     */
    public enum PayButtonAction {
        /**
         * Sent with SET_PAY_WITH_CARD_ACTION, while SHOW_PAY_WITH_CARD_ACTION only shows or hides
         * the button.
         */
        ADD_CARD,
        PAY,
        SELECT_ANOTHER_CARD
    }

    public PaymentEvent(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * For types that carry no payload.
     */
    public PaymentEvent(Type type) {
        super(type);
    }

    /**
     * Whether the trip is paid in more than one way or not by card, and which of cash, the
     * driver's terminal and card are allowed.
     */
    public static final class DirectPaymentInfo {
        public final boolean split;
        public final boolean cash;
        public final boolean terminal;
        public final boolean creditCard;

        /**
         * All four arguments are booleans, so callers must keep this order. A swapped pair still
         * compiles.
         */
        public DirectPaymentInfo(boolean split, boolean cash, boolean terminal, boolean creditCard) {
            this.split = split;
            this.cash = cash;
            this.terminal = terminal;
            this.creditCard = creditCard;
        }
    }

    /**
     * A payment error: the amount it concerns and its code (1 failed, 2 not processed, 4
     * rejected).
     */
    public static final class PaymentError {
        /**
         * The amount the error concerns, sent with its code.
         */
        public final Money amount;
        public final int code;

        /**
         * The code is kept as given. Only 1, 2 and 4 are named in the class comment.
         */
        public PaymentError(Money amount, int code) {
            this.amount = amount;
            this.code = code;
        }
    }
}
