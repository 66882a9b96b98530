package details;

import app.host.PresenterHost;
import app.order.AppGraph;
import app.presenter.BasePresenter;

/**
 * The presenter of a details screen; DispatchSupplier reads its title from its texts.
 */
public class DetailsPresenter extends BasePresenter<Object> {
    public DetailsPresenter(PresenterHost host) {
        super(host);
    }

    /**
     * The details screen is not part of the app yet, so it takes nothing from the graph.
     */
    @Override
    public void inject(AppGraph graph) {
    }
}
