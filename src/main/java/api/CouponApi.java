package api;

import app.model.CouponActivation;

import io.reactivex.Single;

import model.Wallet;

/**
 * The backend's coupon calls.
 */
public interface CouponApi {
    /**
     * Activates the coupon code for the wallet, which gets the coupon's amount.
     */
    Single<CouponActivation> activate(Wallet wallet, String code);
}
