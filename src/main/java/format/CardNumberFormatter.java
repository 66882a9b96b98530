package format;

import com.lanviren.core.log.Logger;

import app.logging.LoggerFactory;

/**
 * Formats card numbers typed by the user.
 */
public final class CardNumberFormatter {
    /**
     * One logger for the whole class.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(CardNumberFormatter.class);

    /**
     * Static members only, so never instantiated.
     */
    private CardNumberFormatter() {
    }
}
