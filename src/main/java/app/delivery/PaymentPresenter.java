package app.delivery;

import java.util.Collection;
import java.util.List;
import java.util.function.BiFunction;

import app.actions.CardsAction;
import app.host.PresenterHost;
import app.order2.CardStore;
import app.presenter.BasePresenter;

import events.Event;

/**
 * Base of the presenter of a card payment screen: the saved cards it offers (from the card
 * store), the commands it sends to its screen, and how it shows the cards and refreshes the
 * payment options.
 */
public abstract class PaymentPresenter extends BasePresenter<Object> {
    /**
     * Makes the screen's commands.
     */
    public BiFunction<Object, Object, Event> actionFactory = (type, payload) -> new CardsAction((CardsAction.Type) type, payload);

    /**
     * The payment options offered now; a card may be added only while there are some.
     */
    public List<?> cards;

    public CardStore cardStore;

    /**
     * Fields start unset: cards and cardStore stay null until filled in, and actionFactory casts
     * its type argument to CardsAction.Type, so any other type throws.
     */
    public PaymentPresenter(PresenterHost host) {
        super(host);
    }

    /**
     * Loads the payment options again.
     */
    public abstract void refreshPaymentOptions();

    /**
     * Shows the saved cards, in groups.
     */
    public abstract void showCards(Collection<?> cards);
}
