package app.model;

import domain.CouponId;

/**
 * The coupon applied to an order.
 */
public class CouponInfo {
    public final CouponId couponId;

    public CouponInfo(CouponId couponId) {
        // Stored as given; nothing checks the id for null.
        this.couponId = couponId;
    }
}
