package format;

/**
 * Formats an order's parts for the order screens.
 */
public final class OrderFormatter {
    /**
     * Each order formatter makes its own payment formatter.
     */
    public final PaymentFormatter paymentFormatter = new PaymentFormatter();
}
