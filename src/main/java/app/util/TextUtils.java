package app.util;

/**
 * Text clean-up.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * The text without leading and trailing whitespace; null when nothing is left.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        // "" and "   " both give null; " a " gives "a".
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * Whether the text has at least one character.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * The text for showing inside other text: between left-to-right marks, so that a phone number
     * keeps its order in a right-to-left language; null stays null.
     */
    public static String toDisplay(String text) {
        // One mark on each side, so the length grows by two.
        return text == null ? null : "\u200E" + text + "\u200E";
    }
}
