package pricetext;

import format.MoneyFormatter;

import model.Money;

import strings.ScreenStrings;

/**
 * Texts of prices.
 */
public final class PriceTexts {
    private PriceTexts() {
    }

    /**
     * The text of a total, e.g. "Price: 12.50 EUR".
     */
    public static String formatTotal(Money total, ScreenStrings strings, MoneyFormatter formatter) {
        // The total is formatted first, then placed in the screen's price text.
        return strings.priceText(formatter.format(total));
    }
}
