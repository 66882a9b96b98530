/*
 * Reacts to the button a dialog returned, for one of two stops presenters, chosen by which
 * constructor was used. With kind 0 (a trip stops presenter), a BACK result puts the held item
 * back at position i in its stop list. With kind 1 (the flow's stops presenter), BACK puts the
 * item back in the editor's stops. Any other result ends editing of an unfinished editable order
 * and refreshes the flow.
 */
package app.delivery;

import io.reactivex.functions.Consumer;

public final class BackActionConsumer implements Consumer {

    /**
     * 0 when built with a trip stops presenter and 1 when built with the flow's stops presenter;
     * accept casts lock by this value, so the two must stay paired.
     */
    public final int kind;
    public final Object lock;
    /**
     * Position and item to reinsert on BACK, so a removed stop returns to the place it came from.
     */
    public final int i;
    public final route.ItemHolder item;

    public BackActionConsumer(TripStopsPresenter stopsPresenter, int n, route.ItemHolder item) {
        this.kind = 0;
        this.lock = stopsPresenter;
        this.i = n;
        this.item = item;
    }

    public BackActionConsumer(di.OrderFlow.StopsPresenter<?> detailsPresenter, int n, route.ItemHolder item) {
        this.kind = 1;
        this.lock = detailsPresenter;
        this.i = n;
        this.item = item;
    }

    @Override
    public final void accept(Object value) {
        app.presenter.BasePresenter.Result back = app.presenter.BasePresenter.Result.BACK;
        switch (this.kind) {
            case 0: {
                TripStopsPresenter presenter = (TripStopsPresenter) this.lock;
                app.presenter.BasePresenter.Result dialogButton = (app.presenter.BasePresenter.Result) value;
                if (dialogButton == back) {
                    presenter.stopList.insert(i, item);
                }
                return;
            }
            default: {
                di.OrderFlow.StopsPresenter<?> presenter = (di.OrderFlow.StopsPresenter<?>) this.lock;
                app.presenter.BasePresenter.Result dialogButton = (app.presenter.BasePresenter.Result) value;
                if (dialogButton == back) {
                    presenter.stopsEditor.stops.insert(i, item);
                } else {
                    // The order and flow of the presenter, which is the flow's stops presenter
                    // (kind 1 is built with one).
                    di.OrderFlow.StopsPresenter flowPresenter = (di.OrderFlow.StopsPresenter) presenter;
                    mb.Order order = flowPresenter.order;
                    // Only an editable order that is not yet finished leaves editing mode and
                    // triggers a refresh; for any other order, a non-BACK result changes nothing.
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
