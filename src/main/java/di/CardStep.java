package di;

import app.delivery.OrderPresenter;

/**
 * Checks the payment before a route starts: when a card is needed and none is set, the screen
 * reminds the user to add one, and the route goes on (the card can be added while ordering).
 */
public class CardStep extends Step {

    public CardStep(FlowHost host, OrderPresenter presenter) {
        super(host, presenter);
    }

    @Override
    public boolean needed() {
        // Needed only while no payment is set.
        return !presenter.cardStore.isPaymentSet();
    }

    @Override
    public void run(Runnable next, Runnable stop) {
        presenter.checkPaymentCards();
        // Goes on every time; this step never stops the flow.
        next.run();
    }
}
