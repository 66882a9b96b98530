package phoneformat;

import java.util.regex.Pattern;

/**
 * Cleans up phone numbers as the user types them.
 */
public final class PhoneNumbers {
    /**
     * Removes whitespace, dashes, brackets and dots; any other character, such as a slash, stays
     * and then fails the check below.
     */
    public static final Pattern SEPARATORS = Pattern.compile("[\\s\\-().]");
    public static final Pattern DIGITS = Pattern.compile("\\+?\\d+");

    private PhoneNumbers() {
    }

    /**
     * The number without spaces, dashes, dots and brackets, e.g. "+968 (71) 23-45" gives
     * "+968712345"; null when nothing but digits and a leading plus is left.
     */
    public static String normalize(String number) {
        if (number == null) {
            return null;
        }
        String cleaned = SEPARATORS.matcher(number).replaceAll("");
        // The cleaned number comes back only as digits with at most one leading plus; anything
        // else, including an empty string, gives null.
        return DIGITS.matcher(cleaned).matches() ? cleaned : null;
    }
}
