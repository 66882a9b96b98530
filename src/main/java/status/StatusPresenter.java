package status;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of an order status screen; DispatchSupplier reads its title from its texts.
 */
public abstract class StatusPresenter extends BasePresenter<Object> {
    /**
     * Only hands the host to the base presenter; subclasses add the screen.
     */
    public StatusPresenter(PresenterHost host) {
        super(host);
    }
}
