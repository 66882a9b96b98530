package app.coupon;

import app.model.CouponActivation;

/**
 * The analytics parameters of a coupon activation: {@code kind} 0 success, 1 error.
 */
public final class CouponEventParams {
    public final CouponActivation activation;
    public final int kind;

    public CouponEventParams(CouponActivation activation, int kind) {
        this.activation = activation;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Any kind other than 0 prints the status, not only 1.
        return kind == 0 ? "amount=" + activation.amount : "status=" + activation.status;
    }
}
