package api;

/**
 * Asks the backend to add the coupon of a promo code to the user's coupons.
 */
public class PromoCodeRequest {
    public final String code;

    /**
     * Stores the code as given, with no trimming or checks.
     */
    public PromoCodeRequest(String code) {
        this.code = code;
    }
}
