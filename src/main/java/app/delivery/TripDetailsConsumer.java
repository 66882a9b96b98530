package app.delivery;

import java.util.Collection;

import model.RequestStatus;

import io.reactivex.functions.Consumer;

/**
 * The saved cards presenter's consumers; kind picks one. 0: the user changed, the tips entry is
 * shown again. 1: the cards changed, a request in progress has ended. 2: the cards to show.
 * 3: the default tip changed, the tips entry is shown again. 4: how deleting a card ended; a
 * failed deletion is logged (the card stays in the cards shown). 5: a card request starts, progress shows.
 */
public final class TripDetailsConsumer implements Consumer<Object> {
    public final TripDetailsPresenter presenter;
    public final int kind;

    public TripDetailsConsumer(TripDetailsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 0:
            // Kinds 0 and 3 ignore the value and only redraw the tips entry.
            case 3:
                presenter.updateTips();
                break;
            case 1:
                // A card change hides the progress that kind 5 showed; the value is ignored.
                presenter.post(presenter.stateFactory.apply(commands.TripDetailsCommand.Type.SHOW_PROGRESS, Boolean.FALSE));
                break;
            case 2:
                presenter.showCards((Collection) value);
                break;
            case 4:
                // Any status but OK, null included, is logged; the cards shown are not changed
                // here.
                if (value != RequestStatus.OK) {
                    presenter.logger.warn("Card not deleted: " + value);
                }
                break;
            default:
                // Kind 5 and any unknown kind show progress; the value is ignored.
                presenter.post(presenter.stateFactory.apply(commands.TripDetailsCommand.Type.SHOW_PROGRESS, Boolean.TRUE));
                break;
        }
    }
}
