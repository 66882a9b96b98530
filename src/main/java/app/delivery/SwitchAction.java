/*
 * Completion action for OrderDetailsPresenter streams: kind 0 hides the progress indicator, and
 * every other kind calls refresh on the presenter.
 */
package app.delivery;

import events.ViewState;
import io.reactivex.functions.Action;
import presenters.OrderPresenter;

public final class SwitchAction implements Action {

    public final int actionId;

    public final OrderDetailsPresenter owner;

    public SwitchAction(OrderDetailsPresenter owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void run() {

        switch (actionId) {
            case 0: {
                OrderPresenter presenter = owner;
                presenter.emit(presenter.eventFactory.apply(ViewState.Kind.SHOW_PROGRESS, Boolean.FALSE));
                return;
            }

            case 1:
                owner.refresh();
                return;

            case 2:
                owner.refresh();
                return;

            // Kinds 1 and 2 behave the same as any other non-zero kind.
            default:
                owner.refresh();
                return;
        }
    }

}
