package format;

/**
 * Formats what a payment was made with for showing.
 */
public final class PaymentFormatter {
    /**
     * The text of the payment's billing address (a masked card number for a card), or null.
     */
    public String format(String billingAddress) {
        // Only surrounding whitespace is removed; null stays null.
        return billingAddress == null ? null : billingAddress.trim();
    }
}
