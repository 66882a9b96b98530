package cancelorder;

import com.lanviren.taxi.passenger.R;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

/**
 * View binder of the cancel order screen ({@link CancelOrderView}): shows the reasons, turns a
 * tapped reason into a {@link CancelOrderAction}, and opens the email a reason asks for.
 */
public class CancelOrderBinder extends app.views.BaseFlow {

    /**
     * The number of the order being cancelled, named in the email.
     */
    public final Object orderId;

    public CancelOrderBinder(EventSource eventSource, Object orderId) {
        super(eventSource);
        this.orderId = orderId;
    }

    @Override
    public StateFactory createViewModel() {
        // handleEvent and userActions cast viewModel back to Holder, so this must stay a Holder.
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        // An event whose type is not a CancelOrderEvent.Type throws ClassCastException here.
        switch ((CancelOrderEvent.Type) event.type) {
            case SHOW_REASONS:
                // The payload must be a List of CancelReason; the reasons binder casts it to that.
                holder.reasons.set(event.payload);
                break;
            case SEND_EMAIL:
                // Setting a reason makes the email binder open the mail app on its next run.
                holder.email.set(event.payload);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Each tapped reason that reaches the property's events becomes a PICK_REASON action.
        return holder.reasons.events.map(reason -> new CancelOrderAction(CancelOrderAction.Type.PICK_REASON, reason));
    }

    /**
     * The screen's properties: the reasons (events: the tapped {@link CancelReason}) and the
     * reason to write about.
     */
    public static final class Holder extends StateFactory {
        public final ValueProperty reasons = new ValueProperty(null);
        public final ValueProperty email = new ValueProperty(null);

        public Holder(CancelOrderBinder binder) {
            super(binder);
            reasons.binder = (io.reactivex.functions.BiConsumer<CancelOrderView, Property>) (view, property) -> {
                contract.ReasonsListContract list = view.reasons();
                // Rows are cast to ReasonItemHolder and items to CancelReason; other types throw.
                list.setRowBinder((item, row) -> ((CancelOrderView.ReasonItemHolder) row).text().setValue(((CancelReason) item).text));
                // Taps go to the property's events, which userActions maps into actions.
                list.setClickListener(reasons.events::onNext);
                // Copied into a new list so the widget never holds the payload's own list; null
                // passes as null.
                list.setItems(property.getValue() == null ? null : new java.util.ArrayList<Object>((java.util.List<?>) property.getValue()));
            };
            // The mail app opens once for each reason that asks for it.
            email.binder = (io.reactivex.functions.BiConsumer<CancelOrderView, Property>) (view, property) -> {
                CancelReason reason = (CancelReason) property.getValue();
                if (reason != null) {
                    // Cleared first, so a later rebind finds null and does not open the mail app
                    // again.
                    property.set(null);
                    // A null orderId becomes the text "null" in the body, since
                    // String.valueOf(Object) writes that.
                    view.sendEmail(reason.email, reason.text,
                            binder.resources().getString(R.string.cancel_order_email_body, String.valueOf(binder.orderId)));
                }
            };
        }
    }
}
