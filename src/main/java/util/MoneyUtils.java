package util;

import model.Currency;
import model.Money;
import model.PriceUnit;

/**
 * Helpers for amounts of money.
 */
public final class MoneyUtils {
    private MoneyUtils() {
    }

    /**
     * The amount for one whole unit.
     */
    public static long convert(long amount, PriceUnit unit) {
        // A null unit leaves the amount as it is. For example, 5 with a factor of 100 gives 500.
        return unit == null ? amount : amount * unit.factor;
    }

    /**
     * True when both amounts are the same in the same currency.
     */
    public static boolean sameAmount(Money a, Money b) {
        // a must not be null. The comparison uses Money's own equals.
        return a.equals(b);
    }

    /**
     * The label of the currency: its code.
     */
    public static String unitLabel(Currency currency) {
        // A null currency gives an empty label.
        return currency == null ? "" : currency.code;
    }
}
