package zd;

import app.delivery.OrderPresenter;

import io.reactivex.functions.Consumer;

import model.PickupTimestamp;

/**
 * Takes the point the user dragged the home screen's map to as the new pickup.
 */
public final class RouteCallback implements Consumer<PickupTimestamp> {
    public final OrderPresenter presenter;

    public RouteCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(PickupTimestamp point) {
        core.AppState model = presenter.getModel();
        // The new point is stored on the model before it is emitted, so a subscriber that reads
        // model.pickupTimestamp sees the point it was just handed.
        model.pickupTimestamp = point;
        model.pickupTimestamps.onNext(point);
    }
}
