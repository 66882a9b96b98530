package complete;

import actions.TripCompleteAction;

import commands.TripCompleteCommand;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

/**
 * View binder of the trip complete screen: holds the payment status, the route and the rating,
 * and turns the user's taps, stars and the store review's end into {@link TripCompleteAction}s.
 */
public class TripCompleteViewModel extends app.views.BaseFlow {

    public TripCompleteViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        switch ((TripCompleteCommand.Type) event.type) {
            case SHOW_PAYMENT_STATUS:
                holder.paymentStatus.set(event.payload);
                break;
            case SHOW_ROUTE:
                holder.route.set(event.payload);
                break;
            case SHOW_RATING:
                holder.rating.set(event.payload);
                break;
            case LAUNCH_STORE_REVIEW:
                holder.storeReview.set(Boolean.TRUE);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        return Observable.mergeArray(
                holder.back.events.map(click -> new TripCompleteAction(TripCompleteAction.Type.BACK, null)),
                holder.tripDetails.events.map(click -> new TripCompleteAction(TripCompleteAction.Type.TRIP_DETAILS, null)),
                holder.rating.events.map(stars -> new TripCompleteAction(TripCompleteAction.Type.RATING, stars)),
                holder.submit.events.map(click -> new TripCompleteAction(TripCompleteAction.Type.SUBMIT, null)),
                holder.storeReview.events.map(shown -> new TripCompleteAction(TripCompleteAction.Type.REVIEW_RESULT, shown)));
    }

    /**
     * The screen's properties: payment status, route, rating (events: Float stars), the store
     * review request (events: Boolean, whether it was shown) and the buttons.
     */
    public static final class Holder extends StateFactory {
        public final ValueProperty paymentStatus = new ValueProperty(null);
        public final ValueProperty route = new ValueProperty(null);
        public final ValueProperty rating = new ValueProperty(null);
        public final ValueProperty storeReview = new ValueProperty(null);
        public final ButtonProperty back = new ButtonProperty(null);
        public final ButtonProperty tripDetails = new ButtonProperty(null);
        public final ButtonProperty submit = new ButtonProperty(null);

        public Holder(TripCompleteViewModel binder) {
            super(binder);
        }
    }
}
