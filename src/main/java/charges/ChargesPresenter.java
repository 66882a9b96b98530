package charges;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of an order's charges; ResolverSupplier builds the text of each charge.
 */
public abstract class ChargesPresenter extends BasePresenter<Object> {
    /**
     * Only hands the host to BasePresenter.
     */
    public ChargesPresenter(PresenterHost host) {
        super(host);
    }
}
