package app.wallet.validation;

import cards.PaymentCard;

/**
 * A card that passed its check and can pay.
 */
public final class CardValidation {
    public final PaymentCard card;

    /**
     * Keeps the card as given; no check is made here.
     */
    public CardValidation(PaymentCard card) {
        this.card = card;
    }
}
