package cost;

/**
 * What an order from one pickup point costs: the price in the currency's minor units.
 */
public class AvailabilityEntry {
    /**
     * In minor units, e.g. 1250 for 12.50 in a currency with two decimals.
     */
    public final Long price;
    public final model.Currency currency;

    public AvailabilityEntry(Long price, model.Currency currency) {
        this.price = price;
        this.currency = currency;
    }
}
