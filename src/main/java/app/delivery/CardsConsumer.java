/*
 * Handles the two card streams of CardSelectionPresenter, picked by kind. Kind 0 maps each emitted
 * card collection to list items and dispatches them as a SHOW_CARDS command. Any other kind takes
 * the emitted card as the selection and closes the picker.
 */
package app.delivery;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class CardsConsumer implements Consumer {

    public final CardSelectionPresenter presenter;
    public final int kind;

    public CardsConsumer(CardSelectionPresenter selectionPresenter, int n) {
        this.kind = n;
        this.presenter = selectionPresenter;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                CardSelectionPresenter presenter = this.presenter;
                Collection cards = (Collection) value;
                List cards1 = app.util.ListUtils.map(cards, new fb.CardItemMapper(presenter));
                presenter.dispatch(new aj.CardSelectionCommand(aj.CardSelectionCommand.Type.SHOW_CARDS, new aj.CardSelectionCommand.Cards(cards1)));
                return;
            }
            default: {
                CardSelectionPresenter presenter = this.presenter;
                // The selection must be set before close, since close returns selectedCard as the
                // picker's result.
                presenter.selectedCard = (cards.PaymentCard) value;
                presenter.close();
                return;
            }
        }
    }
}
