package app.delivery;

import app.fares.FareSheet;
import app.fares.FaresViewModel;
import app.host.PresenterHost;
import app.order.AppComponent;
import app.order.AppGraph;
import app.presenter.BasePresenter;

import core.AppState;

import events.Action;
import events.EventSource;

/**
 * Presenter of the fares sheet of the chosen service: it shows the sheet it is opened with and
 * closes on done.
 */
public class FaresPresenter extends BasePresenter<FaresViewModel> {
    /**
     * The sheet is fixed for the presenter's whole life.
     */
    public final FareSheet sheet;

    public FaresPresenter(PresenterHost<AppState, core.AppComponent> host, FareSheet sheet) {
        super(host);
        this.sheet = sheet;
    }

    @Override
    public void inject(AppGraph graph) {
        EventSource eventSource = ((AppComponent) graph).coreComponent.eventSource();
        this.view = new FaresViewModel(eventSource);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is posted again on every start.
        post(stateFactory.apply(FaresViewModel.SHOW_FARES, sheet));
    }

    @Override
    public void onAction(Action action) {
        // Only done is handled; other actions are ignored.
        if (FaresViewModel.DONE.equals(action.type)) {
            close();
        }
    }
}
