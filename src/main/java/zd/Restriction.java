package zd;

/**
 * Why the account may not order now (such as an unpaid debt); the home screen tells the user
 * instead of starting an order.
 */
public class Restriction {
    public final String reason;

    /**
     * Keeps the reason as given; null is not checked.
     */
    public Restriction(String reason) {
        this.reason = reason;
    }
}
