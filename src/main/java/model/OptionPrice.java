package model;

/**
 * The price of a ride option under one tariff, in the currency's smallest unit.
 */
public class OptionPrice {
    public final long optionId;
    public final long amount;

    /**
     * The amount is in smallest units, so 999 in a currency with two fraction digits means 9.99.
     */
    public OptionPrice(long optionId, long amount) {
        this.optionId = optionId;
        this.amount = amount;
    }
}
