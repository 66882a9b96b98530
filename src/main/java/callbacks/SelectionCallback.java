package callbacks;

import app.coupon.CouponComponent;
import app.coupon.CouponPresenter;

import io.reactivex.functions.Consumer;

/**
 * Passes a coupon row that the user selected to the binder's selections.
 */
public final class SelectionCallback implements Consumer<Object> {
    public final CouponPresenter presenter;

    public SelectionCallback(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Throws ClassCastException unless the presenter's view model is a CouponComponent.
     */
    @Override
    public void accept(Object row) {
        ((CouponComponent) presenter.viewModel).selectionPresenter.events.onNext(row);
    }
}
