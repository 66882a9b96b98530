package payloads;

/**
 * The payment methods as the server sends them.
 */
public final class PaymentMethodsPayload {
    private PaymentMethodsPayload() {
    }

    /** The server's payment methods, in the server's order. */
    public enum Method {
        /**
         * Kept in the server's order, so moving an entry changes ordinal() and values() order.
         */
        CASH,
        CARD,
        APPLE_PAY,
        TERMINAL,
        BONUS,
        WALLET
    }

    /** One method: its kind, id, and for a card its title and details. */
    public static final class MethodEntry {
        public final Method method;
        public final String id;
        public final String title;
        /**
         * Per the type doc, title and details belong to a card.
         */
        public final String details;

        public MethodEntry(Method method, String id, String title, String details) {
            this.method = method;
            this.id = id;
            this.title = title;
            this.details = details;
        }
    }
}
