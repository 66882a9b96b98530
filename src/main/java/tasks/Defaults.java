package tasks;

import actions.CouponAction;

import io.reactivex.functions.BiFunction;

/**
 * Makes the coupon choice screen's actions from a kind and a payload.
 */
public final class Defaults {
    /**
     * The kind must be a CouponAction.Kind; any other object fails the cast when the function is
     * called.
     */
    public static final BiFunction<Object, Object, CouponAction> DEFAULT =
            (kind, payload) -> new CouponAction((CouponAction.Kind) kind, payload);

    private Defaults() {
    }
}
