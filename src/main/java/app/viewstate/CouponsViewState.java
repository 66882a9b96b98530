package app.viewstate;

import java.util.Collection;

import app.model.PaymentMethod;
import app.model.PaymentProvider;

import domain.CouponId;

import events.Event;

/**
 * What the coupon choice presenter tells its screen: the coupons with the current and the
 * selected one (payload: {@link Data}), or whether a coupon is being added (payload: Boolean).
 */
public class CouponsViewState extends Event {

    public enum Type {
        SHOW_COUPONS,
        SHOW_COUPON_ADDING
    }

    public CouponsViewState(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * The coupons, the id of the coupon on the order, and the id of the coupon that is the order's
     * payment method (null when it is paid otherwise).
     */
    public static class Data {
        public final Collection<?> items;
        public final CouponId currentId;
        public final CouponId selectedId;

        /**
         * selectedId is set only when the payment method's provider is COUPON. A card payment, or
         * a null method, gives a null selectedId.
         */
        public Data(Collection<?> items, CouponId currentId, PaymentMethod paymentMethod) {
            this.items = items;
            this.currentId = currentId;
            // The method's id becomes the coupon id, so a coupon payment method with id X selects
            // the coupon X.
            this.selectedId = paymentMethod != null && paymentMethod.provider == PaymentProvider.COUPON
                    ? new CouponId(paymentMethod.id) : null;
        }
    }
}
