package app.delivery;

import io.reactivex.functions.Action;

/**
 * Both kinds hide the coupon adding view by sending FALSE.
 */
public final class CouponAddingAction implements Action {

    public final int kind;
    public final CouponPresenter presenter;

    public CouponAddingAction(CouponPresenter presenter, int n) {
        this.kind = n;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        aj.CouponCommand.Type type = aj.CouponCommand.Type.SHOW_COUPON_ADDING;
        switch (this.kind) {
            case 0:
                presenter.dispatch(new aj.CouponCommand(type, Boolean.FALSE));
                return;
            default:
                presenter.dispatch(new aj.CouponCommand(type, Boolean.FALSE));
                return;
        }
    }
}
