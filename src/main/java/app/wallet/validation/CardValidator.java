package app.wallet.validation;

import app.common.Tuple;

import app.time.Clock;

import app.util.TextUtils;

import java.util.Date;

public class CardValidator {
    /**
     * Returns true when the expiry month is the clock's current month or later; a card is valid
     * until the end of its expiry month. Example: now is March 2024, so 2/2024 fails and 3/2024
     * passes.
     */
    public static boolean isExpiryValid(Tuple<Integer, Integer> time, Clock kioskclock) {
        if (time == null) {
            return false;
        }
        int bbExpMonth = time.first.intValue();
        int bbExpYear = time.second.intValue();
        // Month must be 1..12 and year positive; a zero or negative part is rejected before the
        // clock is read.
        if (bbExpMonth <= 0 || bbExpMonth > 12 || bbExpYear <= 0) {
            return false;
        }
        // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1 to compare
        // with a 1-based month and a full year.
        int actualYear = kioskclock.now.getYear() + 1900;
        int actualMonth = kioskclock.now.getMonth() + 1;
        boolean expYearValid = bbExpYear > actualYear;
        boolean sameYearLaterMonth = bbExpYear == actualYear && bbExpMonth >= actualMonth;
        if (expYearValid || sameYearLaterMonth) {
            return true;
        }
        return false;
    }

    public static boolean isValidCardNumber(String number, boolean skipCountCheck) {
        boolean sumIsMul10;
        // Fewer than 13 characters is rejected even when skipCountCheck is set; the flag only
        // skips the checksum.
        if (TextUtils.isNotEmpty(number) && number.length() >= 13) {
            if (skipCountCheck) {
                return true;
            }
            // Luhn checksum
            int sum = 0;
            boolean alternate = false;
            // Walks right to left so that every second digit counted from the check digit is
            // doubled, whatever the length.
            for (int i = number.length() - 1; i >= 0; i--) {
                // Character.digit returns -1 for a non-digit: spaces and dashes between the
                // groups are skipped, any other non-digit makes the number invalid.
                int n = Character.digit(number.charAt(i), 10);
                if (n < 0) {
                    if (number.charAt(i) == ' ' || number.charAt(i) == '-') {
                        continue;
                    }
                    return false;
                }
                if (alternate) {
                    n *= 2;
                    if (n > 9) {
                        // For a doubled digit 10..18, n % 10 + 1 equals the sum of its two digits,
                        // e.g. 7*2=14 gives 4+1=5.
                        n = (n % 10) + 1;
                    }
                }
                sum += n;
                alternate = !alternate;
            }
            if (sum % 10 == 0) {
                sumIsMul10 = true;
            } else {
                sumIsMul10 = false;
            }
            return sumIsMul10;
        }
        return false;
    }
}
