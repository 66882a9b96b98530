package pricerange;

import format.MoneyFormatter;

import model.Currency;
import model.Money;

/**
 * A range of prices in a currency, in its minor units.
 */
public class PriceRange {
    public final long lower;
    public final long upper;
    public final Currency currency;

    /**
     * Both bounds are in the currency's minor units, for example 1250 for 12.50 in a two-decimal
     * currency.
     */
    public PriceRange(long lower, long upper, Currency currency) {
        this.lower = lower;
        this.upper = upper;
        this.currency = currency;
    }

    /**
     * The lower price, written by the formatter.
     */
    public String format(MoneyFormatter formatter) {
        // Only the lower bound is written, and upper is not shown.
        return formatter.format(new Money(lower, currency));
    }
}
