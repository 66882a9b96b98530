package config;

import model.PaymentMethod;

/**
 * One line of a partner's fee: the payment method it applies to.
 */
public class FeeEntry {
    /**
     * Stored as given; nothing here checks it for null.
     */
    public final PaymentMethod paymentMethod;

    public FeeEntry(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
