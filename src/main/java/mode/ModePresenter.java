package mode;

import app.host.PresenterHost;
import app.presenter.BasePresenter;
import contracts.ModeEvent;

/**
 * The presenter of a two-mode switch; ResolverSupplier sets its mode and reads the mode's text.
 */
public abstract class ModePresenter extends BasePresenter<Object> {
    /**
     * Public and writable from outside; it stays null until something sets it.
     */
    public ModeEvent.Mode mode;

    public ModePresenter(PresenterHost host) {
        super(host);
    }
}
