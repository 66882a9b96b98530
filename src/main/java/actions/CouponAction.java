package actions;

import events.Action;

/**
 * What the user does on the coupon choice screen: leave it, add a promo code, or choose a coupon
 * (payload: its payment method).
 */
public class CouponAction extends Action {

    public enum Kind {
        EXIT,
        ADD_PROMO,
        SELECT_COUPON
    }

    /**
     * For SELECT_COUPON the payload is the coupon's payment method.
     */
    public CouponAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
