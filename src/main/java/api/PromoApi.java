package api;

import io.reactivex.Single;

import items.ItemChange;

/**
 * The backend's promo code call.
 */
public interface PromoApi {
    /**
     * Adds the coupon of the promo code to the user's coupons and gives it; fails for a code the
     * backend does not know.
     */
    Single<ItemChange> apply(PromoCodeRequest request);
}
