package app.delivery;

import io.reactivex.functions.Consumer;

/**
 * Reacts to a dialog result: BACK puts the removed stop back at its old position.
 */
public final class BackActionConsumer implements Consumer {

    public final int kind;
    public final Object lock;
    public final int i;
    public final tg.TripStop item;

    public BackActionConsumer(TripStopsPresenter stopsPresenter, int n, tg.TripStop item) {
        this.kind = 0;
        this.lock = stopsPresenter;
        this.i = n;
        this.item = item;
    }

    public BackActionConsumer(OrderDetailsPresenter detailsPresenter, int n, tg.TripStop item) {
        this.kind = 1;
        this.lock = detailsPresenter;
        this.i = n;
        this.item = item;
    }

    @Override
    public final void accept(Object value) {
        ah.BasePresenter.DialogButton back = ah.BasePresenter.DialogButton.BACK;
        switch (this.kind) {
            case 0: {
                TripStopsPresenter presenter = (TripStopsPresenter) this.lock;
                ah.BasePresenter.DialogButton dialogButton = (ah.BasePresenter.DialogButton) value;
                if (dialogButton == back) {
                    // Puts the item back at index i, undoing an earlier removal.
                    presenter.stops.insert(i, item);
                }
                return;
            }
            default: {
                OrderDetailsPresenter presenter = (OrderDetailsPresenter) this.lock;
                ah.BasePresenter.DialogButton dialogButton = (ah.BasePresenter.DialogButton) value;
                if (dialogButton == back) {
                    presenter.stopsEditor.stops.insert(i, item);
                } else {
                    // Assumes every OrderDetailsPresenter is also an OrderFlow.StopsPresenter;
                    // otherwise this cast throws.
                    di.OrderFlow.StopsPresenter flowPresenter = (di.OrderFlow.StopsPresenter) presenter;
                    mb.Order order = flowPresenter.order;
                    // Editing mode ends only for editable orders that are not finished, and the
                    // flow is refreshed afterwards.
                    if (order instanceof di.EditableOrder && !order.isFinished()) {
                        flowPresenter.order.editing = false;
                        flowPresenter.flow.refresher.refresh();
                    }
                }
                return;
            }
        }
    }
}
