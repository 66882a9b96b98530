package domain;

/**
 * A price: an amount in minor units, its currency and a tag naming the kind of price.
 */
public class Price {
    /**
     * Boxed, so the amount may be null. For example, 1250 in a currency with two decimals is
     * 12.50.
     */
    public final Long amount;
    public final String currency;
    public final String tag;

    public Price(Long amount, String currency, String tag) {
        this.amount = amount;
        this.currency = currency;
        this.tag = tag;
    }
}
