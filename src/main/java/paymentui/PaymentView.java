package paymentui;

import actions.TripPaymentAction;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

import uievents.PaymentEvent;

/**
 * View binder of the trip payment screen: holds the cost, the ways to pay, the selected card,
 * the pay button, the processing, the error and the SOS button, and turns the user's taps and
 * the CVV into {@link TripPaymentAction}s.
 */
public class PaymentView extends app.views.BaseFlow {

    public PaymentView(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        // viewModel is the Holder that createViewModel made; any other type fails this cast.
        Holder holder = (Holder) viewModel;
        // The event type must be a PaymentEvent.Type or the cast throws; types not listed below
        // fall to default and are ignored.
        switch ((PaymentEvent.Type) event.type) {
            case SHOW_COST:
                holder.cost.set(event.payload);
                break;
            case SHOW_DIRECT_PAYMENT_INFO:
                holder.directPayment.set(event.payload);
                break;
            case SET_PAYMENT_CARD:
                holder.card.set(event.payload);
                break;
            case SET_PAY_WITH_CARD_ACTION:
                holder.pay.set(event.payload);
                break;
            case SHOW_PAY_WITH_CARD_ACTION:
                // Only an explicit Boolean.TRUE shows the pay button; a null or any other payload
                // hides it.
                holder.pay.setVisible(Boolean.TRUE.equals(event.payload));
                break;
            case SHOW_PAYMENT_PROCESSING:
                holder.processing.set(event.payload);
                break;
            case SHOW_PAYMENT_ERROR:
                holder.error.set(event.payload);
                break;
            case SHOW_SOS_BUTTON:
                // Same rule as the pay button: anything but TRUE hides the SOS button.
                holder.sos.setVisible(Boolean.TRUE.equals(event.payload));
                break;
            case SHOW_CARD_CVV_INPUT:
                // The payload is ignored: this event only shows the CVV input and never hides it.
                holder.cvv.setVisible(Boolean.TRUE);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // All five widgets feed one stream. Every action carries a null payload except CVV, which
        // carries the entered text.
        return Observable.mergeArray(
                holder.card.events.map(click -> new TripPaymentAction(TripPaymentAction.Type.PICK_CARD, null)),
                holder.pay.events.map(click -> new TripPaymentAction(TripPaymentAction.Type.PAY_BY_CARD, null)),
                holder.tripInfo.events.map(click -> new TripPaymentAction(TripPaymentAction.Type.TRIP_INFO, null)),
                holder.sos.events.map(click -> new TripPaymentAction(TripPaymentAction.Type.SOS, null)),
                holder.cvv.events.map(text -> new TripPaymentAction(TripPaymentAction.Type.CVV, text)));
    }

    /**
     * The screen's properties: cost, ways to pay directly, the card (events: tapped), the pay
     * button, the trip info button, processing, error, SOS and the CVV input (events: the
     * entered CVV).
     */
    public static final class Holder extends StateFactory {
        /**
         * Each property reads its widget from the TripPaymentView through this getter; the cast
         * fixes the method reference's type.
         */
        public final ValueProperty cost = new ValueProperty((io.reactivex.functions.Function<TripPaymentView, Object>) TripPaymentView::getCostView);
        public final ValueProperty directPayment = new ValueProperty((io.reactivex.functions.Function<TripPaymentView, Object>) TripPaymentView::getDirectPaymentView);
        public final ButtonProperty card = new ButtonProperty((io.reactivex.functions.Function<TripPaymentView, Object>) TripPaymentView::getCardButton);
        public final ButtonProperty pay = new ButtonProperty((io.reactivex.functions.Function<TripPaymentView, Object>) TripPaymentView::getPayButton);
        public final ButtonProperty tripInfo = new ButtonProperty((io.reactivex.functions.Function<TripPaymentView, Object>) TripPaymentView::getTripInfoButton);
        public final ValueProperty processing = new ValueProperty((io.reactivex.functions.Function<TripPaymentView, Object>) TripPaymentView::getProcessingView);
        public final ValueProperty error = new ValueProperty((io.reactivex.functions.Function<TripPaymentView, Object>) TripPaymentView::getErrorView);
        public final ButtonProperty sos = new ButtonProperty((io.reactivex.functions.Function<TripPaymentView, Object>) TripPaymentView::getSosButton);
        /**
         * Its events are the entered text, not taps.
         */
        public final InputProperty cvv = new InputProperty((io.reactivex.functions.Function<TripPaymentView, Object>) TripPaymentView::getCvvInput);

        {
            // The CVV input shows only once the presenter asks for it.
            cvv.visible = false;
            // Without a selected card, the card button shows no card.
            card.label.set("");
        }

        /**
         * The binder is passed up so that the properties can reach its views.
         */
        public Holder(PaymentView binder) {
            super(binder);
        }
    }
}
