package cards;

import app.payment.BillingInfo;

import model.CardInfo;

/**
 * One of the user's saved cards as a payment option: whether it can pay now, and its data.
 */
public final class PaymentCard {
    public final CardData data;

    /**
     * False while the card waits for a check (such as 3-D Secure) or was turned down.
     */
    public final boolean active;

    /**
     * Nothing is checked or copied; data is kept as given.
     */
    public PaymentCard(CardData data, boolean active) {
        this.data = data;
        this.active = active;
    }

    public String getId() {
        // Throws NullPointerException when data or its info is null.
        return data.info.id;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The card itself, whether a payment with it needs the CVV, and how it bills.
     */
    public static final class CardData {
        public final CardInfo info;
        public final boolean cvvRequired;
        public final BillingInfo billing;

        public CardData(CardInfo info, boolean cvvRequired, BillingInfo billing) {
            this.info = info;
            this.cvvRequired = cvvRequired;
            this.billing = billing;
        }
    }
}
