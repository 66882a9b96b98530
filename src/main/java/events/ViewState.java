package events;

import model.PaymentMethod;

/**
 * What the order summary's presenter tells its screen besides {@code contract.OrderDetailsContract}:
 * the payment type, progress and a wallet too poor for the order.
 */
public final class ViewState {
    private ViewState() {
    }

    /**
     * SHOW_PROGRESS also exists in OrderEvent.Kind, but the enum types differ, so identity checks
     * keep them apart.
     */
    public enum Kind {
        SHOW_PAYMENT_TYPE,
        SHOW_PROGRESS,
        SHOW_NOT_ENOUGH_FUNDS_ON_WALLET
    }

    /**
     * The payment type the order will be paid with, and the card's number when it is a card.
     */
    public static class PaymentType {
        public final PaymentMethod method;
        public final String card;

        public PaymentType(PaymentMethod method, String card) {
            this.method = method;
            this.card = card;
        }
    }

    /**
     * Whether a service class can be paid the chosen way; the title and description say why
     * not.
     */
    public static class PaymentInfo extends state.ServiceClassExtra<String> {
        public final String title;
        public final String description;
        public final boolean available;

        public PaymentInfo(String title, String description, boolean available) {
            // The title is also the ServiceClassExtra value, so two infos with equal titles carry
            // equal extra values whatever their availability.
            super(title);
            this.title = title;
            this.description = description;
            this.available = available;
        }
    }
}
