package presenters;

import app.host.PresenterHost;

/**
 * A presenter whose parts build its view's events with its event factory (see
 * jb.OrderPresenter).
 *
 * @param <V> the view binder
 */
public abstract class OrderPresenter<V> extends jb.OrderPresenter<V> {
    public OrderPresenter(PresenterHost host) {
        super(host);
    }
}
