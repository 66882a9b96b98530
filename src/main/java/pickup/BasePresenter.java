package pickup;

import app.host.PresenterHost;

/**
 * {@link app.presenter.BasePresenter} under the name the pickup screens give it; its
 * {@code Mode} is the base's.
 */
public abstract class BasePresenter<V> extends app.presenter.BasePresenter<V> {
    public BasePresenter(PresenterHost host) {
        // Adds nothing; the host is passed straight to the base class.
        super(host);
    }
}
