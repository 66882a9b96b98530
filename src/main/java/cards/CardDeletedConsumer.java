package cards;

import app.delivery.TripDetailsPresenter;

import io.reactivex.functions.Consumer;

import model.RequestStatus;

/**
 * Tells the log how deleting a card ended.
 */
public final class CardDeletedConsumer implements Consumer<RequestStatus> {
    public final TripDetailsPresenter presenter;
    public final String cardId;

    public CardDeletedConsumer(TripDetailsPresenter presenter, String cardId) {
        this.presenter = presenter;
        this.cardId = cardId;
    }

    @Override
    public void accept(RequestStatus status) {
        // Only logs: the card id and the status, written through its toString().
        presenter.logger.info("Card " + cardId + " deleted: " + status);
    }
}
