/*
 * Sets when an order for later picks the user up. When the Completable from open runs, it writes
 * the schedule's time into the opening order screen's trade model and marks the order a preorder.
 */
package jb;

import app.map.layers.ScreenRouter;

import io.reactivex.Completable;

/**
 * Changes when an order for later picks the user up.
 */
public final class ScheduleAction implements ScreenRouter.Opening {
    public final ScreenRouter router;
    public final zk.Schedule eta;

    public ScheduleAction(ScreenRouter router, zk.Schedule eta) {
        this.router = router;
        this.eta = eta;
    }

    @Override
    public Completable open(app.presenter.BasePresenter<?> from) {
        return Completable.fromAction(() -> {
            trade.screens.TradeModel tradeModel = ((app.delivery.OrderPresenter) from).tradeModel;
            // With no trade model or no schedule, the Completable completes and changes nothing.
            if (tradeModel != null && eta != null) {
                ((dg.MutableValue<Long>) tradeModel.scheduledTime).set(eta.time);
                tradeModel.preorder = true;
            }
        });
    }
}
