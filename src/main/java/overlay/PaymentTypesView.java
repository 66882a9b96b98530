package overlay;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import contract.ButtonContract;

import events.Action;
import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import model.PaymentMethod;

import observable.StateFactory;

/**
 * View binder of the payment type choice for the order: a button for each payment method the
 * chosen service class takes (cash, card, wallet) and back; a tap gives the method chosen.
 */
public class PaymentTypesView extends app.views.BaseFlow {
    /**
     * Event: the payment methods to offer (a collection of PaymentMethod).
     */
    public static final String SHOW_METHODS = "SHOW_METHODS";

    /**
     * Action: a payment method was chosen (its PaymentMethod), or back (null).
     */
    public static final String CHOOSE = "CHOOSE";

    /**
     * The screen's widgets.
     */
    public interface Screen {
        ButtonContract cashButton();

        ButtonContract cardButton();

        ButtonContract walletButton();

        ButtonContract backButton();
    }

    public PaymentTypesView(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        // Event types are compared as strings, and other events are ignored.
        if (SHOW_METHODS.equals(event.type)) {
            Holder holder = (Holder) viewModel;
            // A null payload throws here. Each button is shown only when its method is offered.
            Collection<?> methods = (Collection<?>) event.payload;
            holder.cash.setVisible(methods.contains(PaymentMethod.CASH));
            holder.card.setVisible(methods.contains(PaymentMethod.CREDIT_CARD));
            holder.wallet.setVisible(methods.contains(PaymentMethod.WALLET));
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Each button sends CHOOSE with its method. Back sends CHOOSE with null, which the
        // presenter reads as going back.
        List<Observable<Action>> actions = Arrays.asList(
                holder.cash.events.map(click -> new Action(CHOOSE, PaymentMethod.CASH)),
                holder.card.events.map(click -> new Action(CHOOSE, PaymentMethod.CREDIT_CARD)),
                holder.wallet.events.map(click -> new Action(CHOOSE, PaymentMethod.WALLET)),
                holder.back.events.map(click -> new Action(CHOOSE, null)));
        // All four streams are merged and stay live together, so taps arrive in the order they are
        // made.
        return Observable.merge(actions);
    }

    /**
     * The screen's buttons.
     */
    public static final class Holder extends StateFactory {
        /**
         * The cast fixes which functional type the method reference is taken as.
         */
        public final ButtonProperty cash = new ButtonProperty((Function<Screen, Object>) Screen::cashButton);
        public final ButtonProperty card = new ButtonProperty((Function<Screen, Object>) Screen::cardButton);
        public final ButtonProperty wallet = new ButtonProperty((Function<Screen, Object>) Screen::walletButton);
        public final ButtonProperty back = new ButtonProperty((Function<Screen, Object>) Screen::backButton);

        public Holder(PaymentTypesView binder) {
            super(binder);
        }
    }
}
