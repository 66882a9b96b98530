package app.model;

import model.Money;

/**
 * The result of a wallet top-up that the status screen shows: how the money came in (by card or
 * by coupon), whether it went through, and the amount.
 */
public class OrderStatus {
    /**
     * How the wallet was topped up.
     */
    public enum Source {
        CARD,
        COUPON
    }

    public final Source source;
    /**
     * Separate from source, so a top-up by either card or coupon can be shown as failed.
     */
    public final boolean succeeded;
    public final Money amount;

    public OrderStatus(Source source, boolean succeeded, Money amount) {
        this.source = source;
        this.succeeded = succeeded;
        this.amount = amount;
    }
}
