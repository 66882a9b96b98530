package payment;

/**
 * A payment method the passenger can choose.
 */
public final class PaymentOption {
    /**
     * Only holds the nested method types and is never instantiated.
     */
    private PaymentOption() {
    }

    /** A method of one type with the server's id. */
    public static class Method {
        public final PaymentType type;
        public final String id;

        public Method(PaymentType type, String id) {
            this.type = type;
            this.id = id;
        }
    }

    /** A card, with the title and details shown for it. */
    public static class CardMethod extends Method {
        public final String title;
        public final String details;

        public CardMethod(String title, String details, String id) {
            // A card's type is always CARD; only the id comes from the server.
            super(PaymentType.CARD, id);
            this.title = title;
            this.details = details;
        }
    }
}
