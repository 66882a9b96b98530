package header;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of a screen header; DispatchSupplier reads its title from its texts.
 */
public abstract class HeaderPresenter extends BasePresenter<Object> {
    /**
     * Only passes the host on to the base presenter.
     */
    public HeaderPresenter(PresenterHost host) {
        super(host);
    }
}
