package di;

import app.delivery.OrderPresenter;

/**
 * In the preorder flow: an order for later needs a phone number to confirm it by, so a user
 * without one is asked to sign in with a phone first.
 */
public class AddPhoneStep extends RegisterPhoneStep {

    public AddPhoneStep(FlowHost host, OrderPresenter presenter) {
        // Required: leaving phone sign-in without signing in stops the flow.
        super(host, presenter, true);
    }
}
