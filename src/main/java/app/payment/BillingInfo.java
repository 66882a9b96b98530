package app.payment;

import app.model.StoreSelection;

/**
 * How the order is paid (the payment methods chosen for it and, paid by card, the cards that may
 * pay), and the store that bills it.
 */
public final class BillingInfo {
    public final StoreSelection store;
    /**
     * Both default to empty, not null; the defaults cannot be changed, so assign new collections
     * instead.
     */
    public java.util.Set<model.PaymentMethod> methods = java.util.Collections.emptySet();
    public java.util.List<model.CardInfo> cards = java.util.Collections.emptyList();

    public BillingInfo(StoreSelection store) {
        this.store = store;
    }
}
