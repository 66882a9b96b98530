package toggle;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of a screen with an on/off option; ResolverSupplier reads the option's text.
 */
public abstract class TogglePresenter extends BasePresenter<Object> {
    /**
     * Only passes the host on; subclasses supply the option.
     */
    public TogglePresenter(PresenterHost host) {
        super(host);
    }
}
