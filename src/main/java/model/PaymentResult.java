package model;

/**
 * A payment made for an order: where it is, how it was made, and what it was made with (for a
 * card, its masked number).
 */
public final class PaymentResult {
    public final PaymentStatus status;
    public final PaymentMethod method;
    public final String billingAddress;

    /**
     * All three values are stored as given; none is checked for null.
     */
    public PaymentResult(PaymentStatus status, PaymentMethod method, String billingAddress) {
        this.status = status;
        this.method = method;
        this.billingAddress = billingAddress;
    }
}
