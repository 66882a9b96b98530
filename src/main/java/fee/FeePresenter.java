package fee;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of a fee; ResolverSupplier reads its fee text.
 */
public abstract class FeePresenter extends BasePresenter<Object> {
    /**
     * Passes the host straight to the base presenter and keeps no state of its own.
     */
    public FeePresenter(PresenterHost host) {
        super(host);
    }
}
