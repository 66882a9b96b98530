package app.payment;

import app.model.StoreSelection;

/**
 * How the order is paid, and the store that bills it.
 */
public final class BillingInfo {
    public final StoreSelection store;

    public BillingInfo(StoreSelection store) {
        this.store = store;
    }
}
