/*
 * Shows a single order status. The constructor sets the status state factory and posts a
 * SHOW_STATUS state with the given status. An EXIT action closes the screen, and inject builds the
 * view model from the event source.
 */
package app.delivery;

import app.actions.StatusAction;
import app.order.AppComponent;
import app.order.AppGraph;
import app.factory.StateFactories;
import app.model.OrderStatus;
import app.presenter.BasePresenter;
import core.AppState;
import app.status.StatusViewModel;
import app.host.PresenterHost;
import events.Action;
import events.EventSource;
import app.viewstate.StatusViewState;

public class StatusPresenter
    extends BasePresenter<StatusViewModel>
{
    public StatusPresenter(PresenterHost<AppState, core.AppComponent> store, OrderStatus status)
    {
        super(store);
        // Must be set before the post below, which builds its state through this factory.
        stateFactory = StateFactories.STATUS;

        StatusViewState.Type state1 = StatusViewState.Type.SHOW_STATUS;

        this.post(this.stateFactory.apply(state1, status));
    }

    @Override
    public void inject(AppGraph graph)
    {
        AppComponent component = (AppComponent) graph;

        EventSource eventSource = component.coreComponent.eventSource();

        if (eventSource == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");


        this.view = new StatusViewModel(eventSource);
    }

    @Override
    public void onAction(Action action)
    {
        StatusAction statusAction = (StatusAction) action;

        // Action types other than EXIT are ignored.
        if (statusAction.type == StatusAction.Type.EXIT)
        {
            close();
        }
    }
}
