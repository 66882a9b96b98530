package info;

import app.host.PresenterHost;
import app.order.AppGraph;
import app.presenter.BasePresenter;

/**
 * Presenter of the info list screen that the map layers open (BasicLayerSupplier type 9). The
 * screen itself is not part of the app yet, so it takes nothing from the graph.
 */
public class InfoListPresenter extends BasePresenter<Object> {

    /**
     * Only passes the host on; nothing else is set up here.
     */
    public InfoListPresenter(PresenterHost host) {
        super(host);
    }

    @Override
    public void inject(AppGraph graph) {
    }
}
