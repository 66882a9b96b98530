package message;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of a message; ResolverSupplier reads its message text.
 */
public abstract class MessagePresenter extends BasePresenter<Object> {
    /**
     * Passes the host to the base presenter; subclasses add nothing here.
     */
    public MessagePresenter(PresenterHost host) {
        super(host);
    }
}
