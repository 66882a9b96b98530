package price;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of a price; ResolverSupplier reads its price text.
 */
public abstract class PricePresenter extends BasePresenter<Object> {
    public PricePresenter(PresenterHost host) {
        // The host goes to BasePresenter, and subclasses supply the price.
        super(host);
    }
}
