package app.delivery;

import io.reactivex.functions.Predicate;

import cards.PaymentCard;

/**
 * Tests on the results of the card picker's screens.
 */
public final class CardPredicates {
    /**
     * Whether the result is a card that was added.
     */
    public static final Predicate<Object> ADDED_CARD = result -> result instanceof PaymentCard;

    /**
     * Constant only; a null result fails the test, as instanceof is false for null.
     */
    private CardPredicates() {
    }
}
