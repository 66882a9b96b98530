package promoviews;

import actions.ExitAction;

import events.Event;
import events.EventSource;
import events.PromoCodeEvent;

import io.reactivex.Observable;

import observable.StateFactory;

/**
 * View binder of the add promo screen: the code field with its error, the activate button, and
 * the close button (a cross or a back arrow).
 */
public class PromoViewState extends app.views.BaseFlow {

    public PromoViewState(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        // viewModel is the Holder that createViewModel made, so this cast holds.
        Holder holder = (Holder) viewModel;
        // An event of any other kind leaves the screen unchanged.
        switch ((PromoCodeEvent.Kind) event.type) {
            case SET_CLOSE_BUTTON_AS_CROSS:
                // The payload tells whether the close button shows as a cross rather than a back
                // arrow.
                holder.closeButton.set(event.payload);
                break;
            case SHOW_ERROR:
                // The payload must be a String; it becomes the field's error text.
                holder.promoCodeField.error.set((String) event.payload);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Each widget's events become one ExitAction: a close click exits, each typed text reports
        // the code, and an activate click confirms.
        return Observable.merge(
                holder.closeButton.events.map(click -> new ExitAction(ExitAction.Kind.EXIT)),
                holder.promoCodeField.events.map(text -> new ExitAction(ExitAction.Kind.CODE_CHANGED, text)),
                holder.activateButton.events.map(click -> new ExitAction(ExitAction.Kind.CONFIRM)));
    }

    /**
     * The screen's properties: the close button (value: whether it is a cross), the code field
     * (events: the typed text) and the activate button.
     */
    public static final class Holder extends StateFactory {
        /**
         * The close button is the toolbar's back button, so the view must be a HasToolbar.
         */
        public final ButtonProperty closeButton = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((views.HasToolbar) v).getBackButton());
        /**
         * The view must be an AddPromoView for this field and for the activate button.
         */
        public final InputProperty promoCodeField = new InputProperty((java.util.function.Function<Object, Object>) v -> ((fj.AddPromoView) v).getPromoCodeField());
        public final ButtonProperty activateButton = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((fj.AddPromoView) v).getActivateButton());

        public Holder(PromoViewState binder) {
            super(binder);
        }
    }
}
