package format;

import java.math.BigDecimal;

import model.Money;

/**
 * Writes amounts of money: the amount in its currency's major unit, then the currency code.
 */
public class MoneyFormatter {

    /**
     * E.g. "12.50 EUR"; null for no money.
     */
    public String format(Money money) {
        String value = formatValue(money);
        // Money without an amount gives null, not a bare currency code.
        return value == null ? null : value + " " + money.currency.code;
    }

    /**
     * The amount rounded to the major unit, e.g. "13 EUR".
     */
    public String formatShort(Money money) {
        if (money == null || money.amount == null) {
            return null;
        }
        // HALF_UP: 12.50 becomes 13, 12.49 becomes 12.
        BigDecimal major = major(money).setScale(0, java.math.RoundingMode.HALF_UP);
        return major.toPlainString() + " " + money.currency.code;
    }

    /**
     * The amount alone, e.g. "12.50".
     */
    public String formatValue(Money money) {
        if (money == null || money.amount == null) {
            return null;
        }
        return major(money).toPlainString();
    }

    private static BigDecimal major(Money money) {
        // The amount is in minor units and the fraction digits set the scale, e.g. 1250 with 2
        // digits is 12.50. No currency means scale 0.
        int digits = money.currency != null ? money.currency.fractionDigits : 0;
        return BigDecimal.valueOf(money.amount, digits);
    }
}
