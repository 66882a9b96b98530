package ah;

import java.util.ArrayList;
import java.util.List;

import app.delivery.OrderPresenter;

import yh.ActiveOrder;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Keeps the orders in progress for the home screen and tells its map context the latest one;
 * opens the live trip of each order in progress added while the home runs, and the payment of
 * each trip that finishes.
 */
public class PresenterHelper {
    public final OrderPresenter presenter;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final List<ActiveOrder> orders = new ArrayList<>();
    /**
     * Until started, added orders are kept but no live trip is opened.
     */
    public boolean started;

    public PresenterHelper(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    public void addOrder(ActiveOrder order) {
        // An order that has come to an end is no longer in progress.
        if (((core.PickupRequest) order).isComplete() || orders.contains(order)) {
            return;
        }
        orders.add(order);
        // One placed for now opens its live trip; one for later waits on the home.
        if (started && !order.isFuture()) {
            disposables.add(presenter.mapLayers.openTrip(presenter, (core.PickupRequest) order).subscribe());
        }
    }

    public void updateOrder(ActiveOrder order) {
        // Found by equals; the index is -1 when the order is not kept.
        int index = orders.indexOf(order);
        // A finished trip leaves the orders in progress and opens its payment, once.
        if (ol.OrderStatuses.isFinished(order.getStatus())) {
            // Only a kept order opens its payment, so a repeated finished update opens it once.
            if (index >= 0) {
                orders.remove(index);
                disposables.add(presenter.mapLayers.openTripPayment(presenter, (core.PickupRequest) order).subscribe());
            }
            return;
        }
        if (index >= 0) {
            orders.set(index, order);
        } else {
            // An unknown order still in progress is kept, without opening its live trip.
            orders.add(order);
        }
    }

    public void removeOrder(ActiveOrder order) {
        orders.remove(order);
    }

    /**
     * Tells the map context the latest order in progress, or none.
     */
    public void refresh() {
        // The last kept order counts as the latest: with orders A then B kept, B is told.
        presenter.host.activeOrder = orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }
}
