package app.phone;

import model.Money;

/**
 * Formats amounts of money for the screen.
 */
public interface Formatter {
    /**
     * Gives the text a screen shows for one amount of money.
     */
    String format(Money money);
}
