package app.model;

/**
 * The result of finishing an order; {@code invoice} is null when the order has none.
 */
public final class OrderOutcome {
    public final Object invoice;

    public OrderOutcome(Object invoice) {
        // Null here means the order has no invoice.
        this.invoice = invoice;
    }
}
