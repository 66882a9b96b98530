package app.status;

import android.content.Context;

import app.actions.StatusAction;
import app.model.OrderStatus;
import app.viewstate.StatusViewState;

import com.lanviren.taxi.passenger.R;

import events.Event;
import events.EventSource;

import format.MoneyFormatter;

import io.reactivex.Observable;

import observable.StateFactory;

import topup.StatusView;

/**
 * View binder of the top-up status screen ({@link StatusView}): the image of how the wallet was
 * topped up, whether the top-up went through with its amount, and done, which leaves.
 */
public class StatusViewModel extends app.views.BaseFlow {

    public StatusViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        // Other event types are ignored. The payload must be an OrderStatus, or the cast throws.
        if (event.type == StatusViewState.Type.SHOW_STATUS) {
            OrderStatus status = (OrderStatus) event.payload;
            Holder holder = (Holder) viewModel;
            // Only coupon top-ups get the coupon image; every other source, null included, shows
            // the card image.
            holder.statusImage.setValue(status.source == OrderStatus.Source.COUPON
                    ? R.drawable.ic_wallet_top_up_status_by_coupon
                    : R.drawable.ic_wallet_top_up_status_by_card);
            // The texts are bound as suppliers, so each one is made from the context the binder
            // has when it is read.
            holder.mainText.value.bind(new StatusText(this, status, true));
            holder.secondaryText.value.bind(new StatusText(this, status, false));
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Done only leaves and carries no payload.
        return holder.doneButton.events.map(click -> new StatusAction(StatusAction.Type.EXIT, null));
    }

    /**
     * A text of the status, made when its property is bound: the main text says whether the
     * top-up went through; the secondary one gives the amount added, or asks to try again.
     */
    public static final class StatusText implements java.util.function.Supplier<String> {
        public final StatusViewModel binder;
        public final OrderStatus status;
        public final boolean main;

        public StatusText(StatusViewModel binder, OrderStatus status, boolean main) {
            this.binder = binder;
            this.status = status;
            this.main = main;
        }

        @Override
        public String get() {
            Context context = binder.context();
            // With no context yet, the text is null rather than failing.
            if (context == null) {
                return null;
            }
            if (main) {
                // The main text tells only whether the top-up succeeded, never the amount.
                return context.getString(status.succeeded ? R.string.top_up_status_succeeded : R.string.top_up_status_failed);
            }
            // A failed top-up asks the user to try again and shows no amount.
            if (!status.succeeded) {
                return context.getString(R.string.top_up_status_try_again);
            }
            // A successful top-up shows "+" before the formatted amount. With no amount it shows
            // no secondary text.
            return status.amount != null ? "+" + new MoneyFormatter().format(status.amount) : null;
        }
    }

    /**
     * The screen's properties: the image, the two texts and the done button.
     */
    public static final class Holder extends StateFactory {
        public final ValueProperty statusImage = new ValueProperty((io.reactivex.functions.Function<StatusView, Object>) StatusView::getStatusImage);
        public final TextProperty mainText = new TextProperty((io.reactivex.functions.Function<StatusView, Object>) StatusView::getMainText);
        public final TextProperty secondaryText = new TextProperty((io.reactivex.functions.Function<StatusView, Object>) StatusView::getSecondaryText);
        public final ButtonProperty doneButton = new ButtonProperty((io.reactivex.functions.Function<StatusView, Object>) StatusView::getDoneButton);

        public Holder(StatusViewModel binder) {
            super(binder);
        }
    }
}
