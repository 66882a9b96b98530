package base;

import app.host.PresenterHost;

/**
 * Base of a presenter whose user actions are action.Action ones, handled by
 * {@link #handleAction(action.Action)}.
 *
 * @param <V> the view binder
 */
public abstract class BasePresenter<V> extends presenters.OrderPresenter<V> {
    /**
     * Hands the host on; action handling is all done in onAction.
     */
    public BasePresenter(PresenterHost host) {
        super(host);
    }

    @Override
    public void onAction(events.Action action) {
        // Other events.Action kinds are ignored here.
        if (action instanceof action.Action) {
            handleAction((action.Action) action);
        }
    }

    /**
     * Handles a user's action on the screen; nothing by default.
     */
    public void handleAction(action.Action action) {
    }
}
