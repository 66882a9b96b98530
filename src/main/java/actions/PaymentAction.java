package actions;

/**
 * A command of the payment screens.
 */
public final class PaymentAction {

    /**
     * Only holds the Type enum; never instantiated.
     */
    private PaymentAction() {
    }

    /** The command types. */
    public enum Type {
        SHOW_CARD_PROCESSING_PROGRESS
    }
}
