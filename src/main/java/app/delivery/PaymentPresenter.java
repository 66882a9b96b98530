package app.delivery;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * Base of the presenter of a card payment screen.
 */
public abstract class PaymentPresenter extends BasePresenter<Object> {
    public PaymentPresenter(PresenterHost host) {
        super(host);
    }
}
