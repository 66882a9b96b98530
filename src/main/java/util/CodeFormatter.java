package util;

import java.util.Locale;

/**
 * Formats codes that users type.
 */
public final class CodeFormatter {
    private CodeFormatter() {
    }

    /**
     * The code without whitespace, in upper case; null for null or a code of only whitespace.
     */
    public static String normalize(String code) {
        if (code == null) {
            return null;
        }
        // The root locale keeps upper-casing the same on every device. For example, " ab 12 c"
        // gives "AB12C".
        String normalized = code.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
        return normalized.isEmpty() ? null : normalized;
    }
}
