/*
 * Action that, when run, posts a SHOW_COUPON_ADDING state with false to the payment method
 * presenter; every kind posts the same state.
 */
package app.delivery;

import app.viewstate.CouponsViewState;

import io.reactivex.functions.Action;

public final class CouponAddingAction implements Action {

    /**
     * Selects the branch in run, and every value leads to the same post.
     */
    public final int kind;
    public final PaymentMethodPresenter presenter;

    public CouponAddingAction(PaymentMethodPresenter presenter, int n) {
        this.kind = n;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        CouponsViewState.Type type = CouponsViewState.Type.SHOW_COUPON_ADDING;
        switch (this.kind) {
            case 0:
                presenter.post(new CouponsViewState(type, Boolean.FALSE));
                return;
            default:
                presenter.post(new CouponsViewState(type, Boolean.FALSE));
                return;
        }
    }
}
