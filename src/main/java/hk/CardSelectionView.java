package hk;

import aj.CardSelectionCommand;

import bj.CardSelectionAction;

import com.lanviren.taxi.passenger.R;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import java.util.function.Supplier;

import observable.StateFactory;

/**
 * View binder of the card picker: it shows the cards and turns a tap on a card that can be chosen
 * into its id, the toolbar's add card button into adding a card, and the back button into leaving.
 */
public class CardSelectionView extends app.views.BaseFlow {

    public CardSelectionView(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        Holder holder = new Holder(this);
        // The label is read from resources through the supplier, not fixed when the model is made.
        holder.add.value.bind((Supplier<String>) () -> resources().getString(R.string.add_card));
        return holder;
    }

    @Override
    public void handleEvent(Event event) {
        // Events of any other type are ignored.
        if (event.type == CardSelectionCommand.Type.SHOW_CARDS) {
            ((Holder) viewModel).cards.setItems(((CardSelectionCommand.Cards) event.payload).items);
        }
    }

    @Override
    public Observable<?> userActions() {
        // createViewModel must have run before actions are read.
        Holder holder = (Holder) viewModel;
        // Back, add card and card taps are merged into one stream of actions. Taps on cards that
        // cannot be chosen send no action.
        return Observable.merge(
                holder.back.events.map(click -> new CardSelectionAction(CardSelectionAction.Type.EXIT, null)),
                holder.add.events.map(click -> new CardSelectionAction(CardSelectionAction.Type.ADD_CARD, null)),
                holder.cards.events
                        .filter(card -> ((CardSelectionCommand.Card) card).enabled)
                        .map(card -> new CardSelectionAction(CardSelectionAction.Type.SELECT_CARD, ((CardSelectionCommand.Card) card).id)));
    }

    /**
     * The screen's properties: the back button, the add card button and the card list (its events
     * are the tapped rows).
     */
    public static final class Holder extends StateFactory {
        /**
         * Back is the toolbar's back button, and add is its right button.
         */
        public final ButtonProperty back = new ButtonProperty((io.reactivex.functions.Function<CardPickerView, Object>) CardPickerView::getBackButton);
        public final ButtonProperty add = new ButtonProperty((io.reactivex.functions.Function<CardPickerView, Object>) CardPickerView::getRightButton);
        /**
         * Its events are the tapped rows, which userActions casts to Card.
         */
        public final Property cards = new Property((io.reactivex.functions.Function<CardPickerView, Object>) CardPickerView::getCardList);

        public Holder(CardSelectionView binder) {
            super(binder);
        }
    }
}
