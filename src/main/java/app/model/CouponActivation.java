package app.model;

import model.Money;

/**
 * The result of activating a coupon code for a wallet: its status and the amount added.
 */
public class CouponActivation {
    public final ActivationStatus status;
    public final Money amount;

    /**
     * Neither field is checked; the status and the amount are stored as given.
     */
    public CouponActivation(ActivationStatus status, Money amount) {
        this.status = status;
        this.amount = amount;
    }
}
