package delivery;

import app.host.PresenterHost;
import app.order.AppGraph;
import app.presenter.BasePresenter;

import core.PickupRequest;

/**
 * Presenter of the summary of one order, which the map layers open (SourceLayerSupplier types 2
 * and 4). The screen itself is not part of the app yet, so it takes nothing from the graph.
 */
public class OrderSummaryPresenter extends BasePresenter<Object> {
    /**
     * The order this summary was opened for, kept as given.
     */
    public final PickupRequest order;

    public OrderSummaryPresenter(PresenterHost host, PickupRequest order) {
        super(host);
        this.order = order;
    }

    /**
     * Nothing is taken from the graph; the presenter only keeps the order it was given.
     */
    @Override
    public void inject(AppGraph graph) {
    }
}
