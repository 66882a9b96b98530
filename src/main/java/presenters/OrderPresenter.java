package presenters;

import app.host.PresenterHost;

/**
 * A presenter whose parts build its view's events with its event factory (see
 * jb.OrderPresenter), as a step of a flow (see navigation.FlowHost).
 *
 * @param <V> the view binder
 */
public abstract class OrderPresenter<V> extends navigation.FlowHost<V> {
    public OrderPresenter(PresenterHost host) {
        // The host goes to FlowHost, and this class adds no state of its own.
        super(host);
    }
}
