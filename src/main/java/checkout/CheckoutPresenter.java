package checkout;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of the checkout: its amounts, summary, status and date texts.
 */
public abstract class CheckoutPresenter extends BasePresenter<Object> {
    /**
     * Only hands the host to BasePresenter.
     */
    public CheckoutPresenter(PresenterHost host) {
        super(host);
    }
}
