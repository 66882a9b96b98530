package details;

import commands.TripDetailsCommand;

import actions.TripDetailsAction;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

/**
 * View binder of the saved cards screen: holds the cards, the tips entry, the progress and the
 * swipe demo, and turns the user's taps into {@link TripDetailsAction}s.
 */
public class TripDetailsViewModel extends app.views.BaseFlow {

    public TripDetailsViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        switch ((TripDetailsCommand.Type) event.type) {
            case SHOW_CARDS:
                holder.cards.set(event.payload);
                break;
            case SHOW_TIPS:
                holder.tips.setVisible(Boolean.TRUE.equals(event.payload));
                break;
            case SHOW_PROGRESS:
                holder.progress.set(event.payload);
                break;
            case SHOW_CARDS_SWIPE_DEMO:
                holder.swipeDemo.set(Boolean.TRUE);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        return Observable.mergeArray(
                holder.back.events.map(click -> new TripDetailsAction(TripDetailsAction.Type.BACK, null)),
                holder.swipeDemo.events.map(seen -> new TripDetailsAction(TripDetailsAction.Type.CARDS_SEEN, null)),
                holder.addMethod.events.map(click -> new TripDetailsAction(TripDetailsAction.Type.ADD_METHOD, null)),
                holder.cards.events.map(cardId -> new TripDetailsAction(TripDetailsAction.Type.ADD_CARD, cardId)),
                holder.deleteRequests.events.map(cardId -> new TripDetailsAction(TripDetailsAction.Type.DELETE_CARD, cardId)),
                holder.tips.events.map(click -> new TripDetailsAction(TripDetailsAction.Type.TIPS, null)));
    }

    /**
     * The screen's properties: the cards (events: the id of a card to add or check again), the
     * delete requests (events: a card's id), the tips entry, the progress, the swipe demo
     * (events: it was seen) and the buttons.
     */
    public static final class Holder extends StateFactory {
        public final ValueProperty cards = new ValueProperty(null);
        public final ValueProperty deleteRequests = new ValueProperty(null);
        public final ButtonProperty tips = new ButtonProperty(null);
        public final ValueProperty progress = new ValueProperty(null);
        public final ValueProperty swipeDemo = new ValueProperty(null);
        public final ButtonProperty back = new ButtonProperty(null);
        public final ButtonProperty addMethod = new ButtonProperty(null);

        public Holder(TripDetailsViewModel binder) {
            super(binder);
        }
    }
}
