package order;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of an order: its totals and the texts of suggested points.
 */
public abstract class OrderPresenter extends BasePresenter<Object> {
    /**
     * The app's texts by key (an environment.Environment).
     */
    public Object environment;

    /**
     * This constructor leaves environment null; it must be assigned before any texts are read.
     */
    public OrderPresenter(PresenterHost host) {
        super(host);
    }
}
