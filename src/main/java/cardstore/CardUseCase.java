package cardstore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.delivery.PaymentUtils;

import cards.PaymentCard;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import model.CardInfo;

/**
 * The user's cards as payment options, and the choice of a card for a trip.
 */
public final class CardUseCase {
    public final Cards cards = new Cards();

    /**
     * The first active card that the trip allows, or null.
     */
    public PaymentCard findCard(List<CardInfo> allowed) {
        // Searches the latest list the cards subject holds.
        return PaymentUtils.findCardForTrip(allowed, cards.all());
    }

    /**
     * The active card with the id, when one of the payment methods names it; else null.
     */
    public PaymentCard findCard(String id, List<app.model.PaymentMethod> methods) {
        // A card counts only when some payment method names its id; a null id never matches.
        for (app.model.PaymentMethod method : methods) {
            if (method.id != null && method.id.equals(id)) {
                for (PaymentCard card : cards.all()) {
                    // An inactive card with the id is skipped; with duplicate ids the first active
                    // one wins.
                    if (card.isActive() && card.getId().equals(id)) {
                        return card;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Takes the user's saved cards from the source (the backend), now and as they change; each
     * needs its CVV to pay.
     */
    public void follow(app.order2.CardStore.Source source) {
        // Each emission rebuilds and replaces the whole list; nothing is merged with the earlier
        // cards.
        source.observeCards().subscribe(groups -> {
            List<PaymentCard> options = new ArrayList<>();
            for (Collection<saved.SavedCard> group : groups) {
                for (saved.SavedCard card : group) {
                    CardInfo info = new CardInfo(card.id, card.title);
                    // Every card needs its CVV and gets billing info built from null; the title
                    // takes the masked number's place.
                    options.add(new PaymentCard(new PaymentCard.CardData(info, true, new app.payment.BillingInfo(null)), card.active));
                }
            }
            cards.set(options);
        });
    }

    /**
     * The cards, now and after each change.
     */
    public static final class Cards {
        /**
         * Starts with an empty list, so all() is never null before the first set.
         */
        private final BehaviorSubject<Collection<PaymentCard>> subject = BehaviorSubject.createDefault(new ArrayList<>());

        public Collection<PaymentCard> all() {
            return subject.getValue();
        }

        public Observable<Collection<PaymentCard>> changes() {
            // As a BehaviorSubject, a new subscriber gets the current list first.
            return subject;
        }

        public void set(Collection<PaymentCard> cards) {
            // Copied so later changes to the caller's collection never reach subscribers; a null
            // collection throws.
            subject.onNext(new ArrayList<>(cards));
        }
    }
}
