package app.delivery;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

import core.PickupRequest;

/**
 * Base of the presenter of one active order's live trip: it holds the order, shows it again as
 * it changes, closes when the trip is done and keeps the driver's latest ETA.
 *
 * @param <V> the view binder
 */
public abstract class ActiveOrderPresenter<V> extends BasePresenter<V> implements jb.Presenter {
    /**
     * The order shown; update() must be called after it changes.
     */
    public PickupRequest order;

    /**
     * The seconds left until the driver arrives, as last told.
     */
    public Long eta;

    public ActiveOrderPresenter(PresenterHost host) {
        super(host);
    }

    /**
     * Shows the order again after it changed.
     */
    public abstract void update();
}
