package name;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of a name field; ResolverSupplier reads its label.
 */
public abstract class NamePresenter extends BasePresenter<Object> {
    /**
     * Adds nothing of its own to construction; the host goes straight to BasePresenter.
     */
    public NamePresenter(PresenterHost host) {
        super(host);
    }
}
