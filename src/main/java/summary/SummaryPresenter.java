package summary;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter of an order summary; ResolverSupplier builds its summary text.
 */
public abstract class SummaryPresenter extends BasePresenter<Object> {
    /**
     * The screen's property holder (a SummaryViewModel).
     */
    public Object viewModel;

    /**
     * viewModel is not set here; it stays null until assigned after construction.
     */
    public SummaryPresenter(PresenterHost host) {
        super(host);
    }
}
