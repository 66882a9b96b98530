package app.coupon.activation;

import app.actions.CouponActivationAction;
import app.viewstate.CouponActivationViewState;

import coupon.CouponView;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

/**
 * View binder of the wallet top-up by coupon screen ({@link CouponView}): the typed code goes to
 * the presenter, the activate button is enabled while the presenter allows it, and an activation
 * error shows on the code input.
 */
public class CouponActivationViewModel extends app.views.BaseFlow {

    public CouponActivationViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        // Relies on viewModel being the Holder that createViewModel returns.
        Holder holder = (Holder) viewModel;
        switch ((CouponActivationViewState.Type) event.type) {
            case ALLOW_ACTIVATE:
                // The payload must be a Boolean, or the cast throws.
                holder.activateButton.setEnabled((Boolean) event.payload);
                break;
            case SHOW_ERROR:
                // A null payload clears the error; any other payload shows as its string form.
                holder.codeInput.error.set(event.payload == null ? null : String.valueOf(event.payload));
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Code edits and activate clicks go out as one action stream; a click carries no payload.
        return Observable.merge(
                holder.codeInput.events.map(text -> new CouponActivationAction(CouponActivationAction.Type.CODE_CHANGED, text)),
                holder.activateButton.events.map(click -> new CouponActivationAction(CouponActivationAction.Type.ACTIVATE, null)));
    }

    /**
     * The screen's properties: the code input and the activate button (disabled until a code is
     * typed).
     */
    public static final class Holder extends StateFactory {
        /**
         * Each typed value goes to the property's events, and the stored error is shown on the
         * input.
         */
        public final InputProperty codeInput = new InputProperty((io.reactivex.functions.BiConsumer<CouponView, Property>) (view, property) -> {
            view.getCodeInput().setValueListener(property.events::onNext);
            view.getCodeInput().setError((String) property.error.get());
        });

        public final ButtonProperty activateButton = new ButtonProperty((io.reactivex.functions.Function<CouponView, Object>) CouponView::getActivateButton);

        public Holder(CouponActivationViewModel binder) {
            super(binder);
            // Stays disabled until an ALLOW_ACTIVATE event enables it.
            activateButton.setEnabled(false);
        }
    }
}
