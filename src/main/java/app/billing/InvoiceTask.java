package app.billing;

/**
 * The task of paying or showing an order's invoice.
 */
public final class InvoiceTask {
    public final Object invoice;

    /**
     * Kept as passed; the constructor does no checks.
     */
    public InvoiceTask(Object invoice) {
        this.invoice = invoice;
    }
}
