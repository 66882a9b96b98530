package app.util;

/**
 * Checks on texts that may be null.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * Whether the text has a character other than whitespace.
     */
    public static boolean hasText(String text) {
        // trim strips every character up to U+0020, so " \t" counts as no text.
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isEmpty(String text) {
        // Unlike hasText, a text of only spaces is not empty here.
        return text == null || text.isEmpty();
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The text, or null when it has no character other than whitespace.
     */
    public static String nullIfBlank(String text) {
        return hasText(text) ? text : null;
    }
}
