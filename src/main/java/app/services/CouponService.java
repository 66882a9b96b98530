package app.services;

import api.CouponApi;

import app.storage.CouponStore;

/**
 * The coupons of the user: the backend's coupon calls and the store of loaded coupons.
 */
public class CouponService {
    public final CouponApi api;
    public final CouponStore source;

    /**
     * Both parts are kept as given; neither is checked for null here.
     */
    public CouponService(CouponApi api, CouponStore source) {
        this.api = api;
        this.source = source;
    }
}
