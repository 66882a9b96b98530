package ce;

/**
 * Null-safe string checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** True for null, empty or only whitespace. */
    public static boolean isBlank(CharSequence value) {
        // Whitespace means what String.trim removes, so "  " is blank but a lone non-breaking
        // space is not.
        return value == null || value.toString().trim().isEmpty();
    }

    /** The trimmed text, or null when nothing is left. */
    public static String trimToNull(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        // Example: "  " gives null, and " a " gives "a".
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** The trimmed text, or "" for null. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    public static boolean areEqual(String first, String second) {
        // Null equals only null. There is no trimming, so "a" and "a " differ.
        return first == null ? second == null : first.equals(second);
    }
}
