package mappers;

import app.coupon.CouponPresenter;
import app.model.PaymentMethod;
import app.model.PaymentProvider;

import io.reactivex.functions.Function;

/**
 * The payment method that choosing a coupon row sets on the order: the coupon.
 */
public final class SelectedCouponMapper implements Function<Object, PaymentMethod> {
    public static final SelectedCouponMapper INSTANCE = new SelectedCouponMapper();

    private SelectedCouponMapper() {
    }

    @Override
    public PaymentMethod apply(Object row) {
        // Only coupon rows may reach this mapper; any other row fails this cast with a
        // ClassCastException.
        CouponPresenter.CouponItem item = (CouponPresenter.CouponItem) row;
        return new PaymentMethod(item.status.value, PaymentProvider.COUPON, item.title);
    }
}
