package xg;

import java.util.Collection;

/**
 * Describes an order for error reports.
 */
public final class OrderFormatter {
    private OrderFormatter() {
    }

    /**
     * The order's tags, one a line.
     */
    public static String describeTags(Collection<String> tags) {
        // Null gives an empty string; for example ["a", "b"] gives "a\nb".
        return tags == null ? "" : String.join("\n", tags);
    }
}
