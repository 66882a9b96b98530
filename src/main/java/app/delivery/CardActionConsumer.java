/*
 * Routes values emitted by reactive streams into a PaymentPresenter, and the integer mode fixed at
 * construction decides how each value is read and which presenter call it triggers. Modes 0, 3 and
 * 4 turn the value into a CardsAction that is dispatched through the presenter's action factory.
 * Modes 1 and 2 call presenter methods directly. Any other mode ignores the value and dispatches a
 * progress flag.
 */
package app.delivery;

import java.util.Collection;
import java.util.List;

import app.actions.CardsAction;
import model.RequestStatus;
import io.reactivex.functions.Consumer;

public final class CardActionConsumer implements Consumer {
    public final int mode;
    public final PaymentPresenter presenter;

    @Override
    public final void accept(Object o) {
        // The cast in each branch must match what the subscribed stream emits for that mode, or a
        // ClassCastException is thrown at runtime.
        switch (mode) {
            case 0: {
                Double tips = (Double) o;
                presenter.dispatch(presenter.actionFactory.apply(CardsAction.Type.SET_TIPS, tips));
                return;
            }
            case 1:
                presenter.refreshPaymentOptions();
                return;
            case 2:
                presenter.showCards((Collection) o);
                return;
            case 3: {
                // The list is stored on the presenter before it is tested, so an empty list still
                // replaces presenter.cards while it disables adding a card; the redraw then reads
                // cards from cardStore rather than from this list.
                boolean canAddCard = !(presenter.cards = (List) o).isEmpty();
                presenter.dispatch(presenter.actionFactory.apply(CardsAction.Type.ALLOW_ADD_CARD, canAddCard));
                presenter.showCards(presenter.cardStore.getCards());
                return;
            }
            case 4: {
                RequestStatus status = (RequestStatus) o;
                // Only a failed deletion is acted on: any status other than OK dispatches the
                // notice and redraws from the store, while OK does nothing here.
                if (status != RequestStatus.OK) {
                    presenter.dispatch(presenter.actionFactory.apply(CardsAction.Type.NOTIFY_CARD_NOT_DELETED, status));
                    presenter.showCards(presenter.cardStore.getCards());
                }
                return;
            }
            default:
                presenter.dispatch(presenter.actionFactory.apply(CardsAction.Type.SHOW_CARD_PROCESSING_PROGRESS, Boolean.TRUE));
                return;
        }
    }

    public CardActionConsumer(PaymentPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }
}
