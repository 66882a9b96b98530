package app.payment;

import app.model.StoreSelection;

/**
 * How the order is paid (the payment methods chosen for it), and the store that bills it.
 */
public final class BillingInfo {
    public final StoreSelection store;
    public java.util.Set<model.PaymentMethod> methods = java.util.Collections.emptySet();

    public BillingInfo(StoreSelection store) {
        this.store = store;
    }
}
