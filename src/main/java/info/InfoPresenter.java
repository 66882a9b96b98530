package info;

import app.host.PresenterHost;
import app.order.AppGraph;
import app.presenter.BasePresenter;

/**
 * Presenter of the info screen that the map layers open (BasicLayerSupplier type 3). The screen
 * itself is not part of the app yet, so it takes nothing from the graph.
 */
public class InfoPresenter extends BasePresenter<Object> {

    /**
     * Only passes the host on; nothing else is set up here.
     */
    public InfoPresenter(PresenterHost host) {
        super(host);
    }

    @Override
    public void inject(AppGraph graph) {
    }
}
