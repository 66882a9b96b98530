package app.model;

/**
 * The answer to an order update: whether the order was updated.
 */
public final class OrderUpdateResult {
    /**
     * False means the answer came back but the order was not updated.
     */
    public final boolean updated;

    public OrderUpdateResult(boolean updated) {
        this.updated = updated;
    }
}
