package app.helpers;

/**
 * Formats the numbers of a date.
 */
public final class DateFormatter {

    /** The number with leading zeros up to {@code width} digits: pad(f, 7, 2) is "07". */
    public static String pad(DateFormatter formatter, long value, int width) {
        // Longer numbers are kept whole: pad(f, 123, 2) is "123".
        StringBuilder text = new StringBuilder(Long.toString(value));
        while (text.length() < width) {
            text.insert(0, '0');
        }
        return text.toString();
    }
}
