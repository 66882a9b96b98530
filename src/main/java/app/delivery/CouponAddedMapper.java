package app.delivery;

import app.model.PaymentMethod;
import app.model.PaymentProvider;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import items.ItemChange;

/**
 * Puts a coupon that the user just added on the presenter's order, as its payment method.
 */
public final class CouponAddedMapper implements Function<ItemChange, Completable> {
    public final PaymentMethodPresenter presenter;

    public CouponAddedMapper(PaymentMethodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Completable apply(ItemChange coupon) {
        // The coupon's id becomes the payment method's id, with the coupon provider.
        PaymentMethod method = new PaymentMethod(coupon.getId().value, PaymentProvider.COUPON);
        return presenter.paymentService.setPaymentMethod(presenter.cardsModel, method);
    }
}
