package mapping;

import java.util.Collection;
import java.util.function.Function;

import app.delivery.TripDetailsPresenter;

import saved.SavedCard;

/**
 * Maps a group of saved cards to the items the saved cards screen lists, with the id of the card
 * selected for paying the order being made.
 */
public final class CardMapper implements Function<Collection<SavedCard>, CardMapper.CardGroup> {
    public final TripDetailsPresenter presenter;

    public CardMapper(TripDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CardGroup apply(Collection<SavedCard> cards) {
        // Reads the selection at mapping time from the presenter's actor, which must be an
        // AppState or the cast fails.
        app.model.PaymentMethod selected = ((core.AppState) presenter.getActor()).payment.selectedMethod;
        // Copies the cards into a new list in the collection's order; no selected method gives a
        // null id.
        return new CardGroup(new java.util.ArrayList<>(cards), selected != null ? selected.id : null);
    }

    /**
     * One group of cards as the screen lists it.
     */
    public static final class CardGroup {
        public final java.util.List<SavedCard> cards;

        /**
         * The id of the selected card, or null when none is.
         */
        public final String selectedId;

        public CardGroup(java.util.List<SavedCard> cards, String selectedId) {
            this.cards = cards;
            this.selectedId = selectedId;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof CardGroup && cards.equals(((CardGroup) other).cards)
                    && java.util.Objects.equals(selectedId, ((CardGroup) other).selectedId);
        }

        @Override
        public int hashCode() {
            // Leaves selectedId out, which keeps the hash consistent with equals; groups that
            // differ only in their selection share a hash.
            return cards.hashCode();
        }
    }
}
