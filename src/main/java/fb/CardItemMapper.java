package fb;

import java.util.function.Function;

import aj.CardSelectionCommand;

import app.delivery.CardSelectionPresenter;
import app.model.PaymentMethod;

import cards.PaymentCard;

/**
 * Makes the row of a saved card on the card picker: the card can be chosen when it is active and
 * one of the order's payment methods names it; it is ticked when it is the card chosen.
 */
public final class CardItemMapper implements Function<Object, CardSelectionCommand.Card> {
    public final CardSelectionPresenter presenter;

    public CardItemMapper(CardSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CardSelectionCommand.Card apply(Object value) {
        // Any value other than a PaymentCard throws ClassCastException.
        PaymentCard card = (PaymentCard) value;
        boolean allowed = false;
        // A linear scan over the order's payment methods that stops at the first matching id.
        for (PaymentMethod method : presenter.cards) {
            if (card.getId().equals(method.id)) {
                allowed = true;
                break;
            }
        }
        PaymentCard chosen = presenter.selectedCard;
        // An inactive card stays unselectable even when a method names it. With no chosen card, no
        // card is ticked.
        return new CardSelectionCommand.Card(card.getId(), card.data.info.code, allowed && card.isActive(),
                chosen != null && chosen.getId().equals(card.getId()));
    }
}
