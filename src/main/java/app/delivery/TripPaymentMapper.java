package app.delivery;

import java.util.Collection;
import java.util.Optional;

import cards.PaymentCard;

import core.PickupRequest;

import io.reactivex.functions.Predicate;

/**
 * The trip payment presenter's filters; kind picks one. 0: a present payment result. 1: a
 * payment request for the presenter's trip. 2: a change of the cards that no longer holds a card
 * with the selected card's id.
 */
public final class TripPaymentMapper implements Predicate<Object> {
    public final TripPaymentPresenter presenter;
    public final int kind;

    public TripPaymentMapper(TripPaymentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0:
                return ((Optional<?>) value).isPresent();
            case 1:
                return presenter.trip.equals((PickupRequest) value);
            default:
                // Without a selected card nothing passes.
                if (presenter.selectedCard == null) {
                    return false;
                }
                // Passes only when no card has the selected id: with selected id 7, cards 3 and 7
                // fail, and cards 3 and 5 pass.
                for (Object card : (Collection<?>) value) {
                    if (((PaymentCard) card).getId().equals(presenter.selectedCard.getId())) {
                        return false;
                    }
                }
                return true;
        }
    }
}
