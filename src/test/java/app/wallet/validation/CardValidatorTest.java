package app.wallet.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.common.Tuple;
import app.time.Clock;

import org.junit.Test;

/**
 * The card rules: the expiry month and the Luhn check of the number.
 */
public class CardValidatorTest {

    /**
     * "Today" is 15 March 2024.
     */
    private final Clock march2024 = new Clock(new GregorianCalendar(2024, Calendar.MARCH, 15).getTime());

    @Test
    public void aCardIsValidUntilTheEndOfItsExpiryMonth() {
        // February 2024 has passed. March 2024 is still valid on the 15th, and January 2025 is in
        // the future.
        assertFalse(CardValidator.isExpiryValid(new Tuple<>(2, 2024), march2024));
        assertTrue(CardValidator.isExpiryValid(new Tuple<>(3, 2024), march2024));
        assertTrue(CardValidator.isExpiryValid(new Tuple<>(1, 2025), march2024));
    }

    @Test
    public void theLuhnCheckSkipsGroupSeparatorsAndRejectsOtherNonDigits() {
        assertTrue(CardValidator.isValidCardNumber("4111111111111111", false));
        assertTrue(CardValidator.isValidCardNumber("4111 1111 1111 1111", false));
        assertTrue(CardValidator.isValidCardNumber("4111-1111-1111-1111", false));
        // Changing only the last digit breaks the Luhn sum.
        assertFalse(CardValidator.isValidCardNumber("4111111111111112", false));
        // With the old -1 for a non-digit, "x" in place of a 1 kept the sum a multiple of ten.
        assertFalse(CardValidator.isValidCardNumber("411111111111111x1", false));
    }
}
