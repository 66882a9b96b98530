package mapping;

import java.util.Collection;
import java.util.function.Function;

import app.delivery.TripDetailsPresenter;

import saved.SavedCard;

/**
 * Maps a group of saved cards to the items the saved cards screen lists.
 */
public final class CardMapper implements Function<Collection<SavedCard>, CardMapper.CardGroup> {
    public final TripDetailsPresenter presenter;

    public CardMapper(TripDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CardGroup apply(Collection<SavedCard> cards) {
        return new CardGroup(new java.util.ArrayList<>(cards));
    }

    /**
     * One group of cards as the screen lists it.
     */
    public static final class CardGroup {
        public final java.util.List<SavedCard> cards;

        public CardGroup(java.util.List<SavedCard> cards) {
            this.cards = cards;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof CardGroup && cards.equals(((CardGroup) other).cards);
        }

        @Override
        public int hashCode() {
            return cards.hashCode();
        }
    }
}
