package selection;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of a selection of items; ResolverSupplier reads its summary text.
 */
public abstract class SelectionPresenter extends BasePresenter<Object> {
    /**
     * Passes the host up to BasePresenter unchanged.
     */
    public SelectionPresenter(PresenterHost host) {
        super(host);
    }
}
