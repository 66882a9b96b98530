/*
 * Handles each value an RxJava stream sends for one ActiveOrderPresenter, and the type given at
 * construction chooses how: 0 reads an active order's status, 1 closes whatever arrives, and any
 * other number stores an EtaUpdate's value as the presenter's eta and then closes.
 */
package app.delivery;

import io.reactivex.functions.Consumer;

import vh.OrderStatus;

public final class ActiveOrderConsumer implements Consumer {
    public final int type;
    public final ActiveOrderPresenter presenter;

    @Override
    public final void accept(final Object value) {
        switch (type) {
            case 0: {
                final ActiveOrderPresenter presenter = this.presenter;
                final vf.Order a = (yh.ActiveOrder) value;
                final OrderStatus status = a.getStatus();
                // A finished order only closes. Otherwise the presenter is updated first, and a
                // cancelled order also dispatches a notification built from the presenter's own
                // order, not from the value.
                if (ol.OrderStatuses.isFinished(status)) {
                    presenter.close();
                } else {
                    presenter.update();
                    if (ol.OrderStatuses.isCancelled(status)) {
                        presenter.dispatch(new aj.OrderNotification(aj.OrderNotification.Type.NOTIFY_ORDER_CANCELLED,
                                new aj.OrderInfo.Cancellation(presenter.order.getId(), presenter.order.getNumber(),
                                        presenter.order.getRoute().origin)));
                    }
                }
                return;
            }
            case 1: {
                final jb.Presenter presenter2 = this.presenter;
                presenter2.close();
                return;
            }
            default: {
                final ActiveOrderPresenter presenter3 = this.presenter;
                // Every type other than 0 and 1 ends here, so its value must be an EtaUpdate or
                // the cast throws.
                final zd.EtaUpdate n = (zd.EtaUpdate) value;
                presenter3.eta = n.value;
                presenter3.close();
                return;
            }
        }
    }

    public ActiveOrderConsumer(final ActiveOrderPresenter presenter, final int type) {
        this.type = type;
        this.presenter = presenter;
    }
}
