package app.handlers;

import app.delivery.CouponActivationPresenter;

import io.reactivex.functions.Action;

/**
 * Closes the coupon activation screen once the screen opened after a successful activation is
 * done.
 */
public final class CouponResultConsumer implements Action {
    public final CouponActivationPresenter presenter;

    public CouponResultConsumer(CouponActivationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Runs once the opened screen is done, so the activation screen closes after it.
        presenter.close();
    }
}
