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
        // A new Holder on each call, tied to this binder.
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        // Assumes viewModel is the Holder that createViewModel made; any other object throws
        // ClassCastException.
        Holder holder = (Holder) viewModel;
        // event.type must be a TripCompleteCommand.Type. Any other type throws ClassCastException,
        // and a null type throws NullPointerException at the switch.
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
                // Only raises the flag; the storeReview binder launches the review and clears the
                // flag.
                holder.storeReview.set(Boolean.TRUE);
                break;
            // Other command types change nothing.
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Merged without ordering between the sources. Each action says which source it came from,
        // and clicks carry a null payload.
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
        public final ValueProperty paymentStatus = new ValueProperty((io.reactivex.functions.Function<TripCompleteView, Object>) TripCompleteView::getPaymentStatus);
        public final ValueProperty route = new ValueProperty((io.reactivex.functions.Function<TripCompleteView, Object>) TripCompleteView::getRoute);
        public final ValueProperty rating = new ValueProperty((io.reactivex.functions.Function<TripCompleteView, Object>) TripCompleteView::getRatingBar);
        /**
         * It has no widget getter and is driven only by the binder set in the block below. The
         * block reads this field, so the field must stay declared above it.
         */
        public final ValueProperty storeReview = new ValueProperty(null);

        {
            // Asked once per request: the value goes back to null as the review starts, and its
            // outcome comes back as the property's event.
            storeReview.binder = (io.reactivex.functions.BiConsumer<TripCompleteView, Property>) (view, property) -> {
                // Only TRUE launches; null or FALSE does nothing.
                if (Boolean.TRUE.equals(property.getValue())) {
                    property.set(null);
                    // The Boolean outcome is pushed into this property's events, which userActions
                    // maps to REVIEW_RESULT.
                    view.launchStoreReview(property.events::onNext);
                }
            };
        }
        public final ButtonProperty back = new ButtonProperty((io.reactivex.functions.Function<TripCompleteView, Object>) TripCompleteView::getBackButton);
        public final ButtonProperty tripDetails = new ButtonProperty((io.reactivex.functions.Function<TripCompleteView, Object>) TripCompleteView::getTripDetailsButton);
        public final ButtonProperty submit = new ButtonProperty((io.reactivex.functions.Function<TripCompleteView, Object>) TripCompleteView::getSubmitButton);

        public Holder(TripCompleteViewModel binder) {
            super(binder);
        }
    }
}
