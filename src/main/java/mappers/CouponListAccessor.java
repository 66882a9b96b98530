package mappers;

import app.coupon.CouponView;

import io.reactivex.functions.Function;

/**
 * Gives the coupon list widget of the coupon choice screen.
 */
public final class CouponListAccessor implements Function<CouponView, Object> {
    /**
     * Stateless, so this single shared instance serves every binding; the constructor is private.
     */
    public static final CouponListAccessor INSTANCE = new CouponListAccessor();

    private CouponListAccessor() {
    }

    @Override
    public Object apply(CouponView view) {
        return view.getCouponList();
    }
}
