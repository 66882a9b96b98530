package util;

import java.util.Objects;

/**
 * Checks of texts that may be null.
 */
public final class StringChecks {

    public static boolean isNotEmpty(String text) {
        // Null and empty count alike here. Whitespace counts as text.
        return text != null && !text.isEmpty();
    }

    public static boolean equals(String a, String b) {
        return Objects.equals(a, b);
    }

    private StringChecks() {
    }
}
