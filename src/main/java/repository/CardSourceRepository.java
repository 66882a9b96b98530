package repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cardstore.CardUseCase;

import cards.PaymentCard;

import io.reactivex.Observable;

import model.Tariff;

import storage.StoredCard;

import ui.LoaderSource;

/**
 * The user's active saved cards with the tariffs they can pay with (those whose partners take
 * cards): one group of stored cards for each saved card; the first saved card is the preferred
 * one.
 */
public class CardSourceRepository {
    public final CardUseCase cardUseCase;
    public final LoaderSource loaderSource;

    public CardSourceRepository(CardUseCase cardUseCase, LoaderSource loaderSource) {
        this.cardUseCase = cardUseCase;
        this.loaderSource = loaderSource;
    }

    public Collection<Collection<StoredCard>> getCardGroups() {
        List<Tariff> tariffs = loaderSource.cardTariffs();
        List<Collection<StoredCard>> groups = new ArrayList<>();
        for (PaymentCard card : cardUseCase.cards.all()) {
            // An inactive card gets no group.
            if (!card.isActive()) {
                continue;
            }
            List<StoredCard> group = new ArrayList<>();
            // Each active card gets one stored card per card tariff; with no tariffs, its group is
            // empty.
            for (Tariff tariff : tariffs) {
                // groups.isEmpty() is true only while the first active card's group is filled, so
                // only its stored cards are marked preferred.
                group.add(new StoredCard(new StoredCard.Info(card.data.info, tariff), groups.isEmpty()));
            }
            groups.add(group);
        }
        return groups;
    }

    /**
     * All stored cards of all groups.
     */
    public Collection<StoredCard> getCards() {
        List<StoredCard> cards = new ArrayList<>();
        for (Collection<StoredCard> group : getCardGroups()) {
            cards.addAll(group);
        }
        return cards;
    }

    /**
     * The stored cards now and each time the saved cards change.
     */
    public Observable<Collection<StoredCard>> observeCards() {
        // The groups are rebuilt from the current cards on each change; the emitted value itself
        // is not used.
        return cardUseCase.cards.changes().map(saved -> getCards());
    }
}
