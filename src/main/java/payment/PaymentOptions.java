package payment;

/**
 * The payment options of an order.
 */
public class PaymentOptions {

    /** The kinds of option, in the order the selection switches on. */
    public enum Type {
        /**
         * The selection switches in this order, so reordering the entries changes which option
         * comes next.
         */
        CARD,
        WALLET,
        TERMINAL,
        CASH
    }

    /** One option. */
    public static class Option {
        public final Type type;

        public Option(Type type) {
            this.type = type;
        }
    }

    /** A card option: a saved card, or the entry that adds a new one. */
    public static class CardOption extends Option {
        public final boolean addNew;
        public final String cardId;

        public CardOption(boolean addNew, String cardId) {
            // Always of type CARD. The cardId names a saved card, and addNew marks the entry that
            // adds a card.
            super(Type.CARD);
            this.addNew = addNew;
            this.cardId = cardId;
        }
    }
}
