package textutil;

import java.util.ArrayList;
import java.util.List;

import strings.ScreenStrings;

/**
 * Writes a list of items as one line.
 */
public final class ListText {
    private ListText() {
    }

    /**
     * The items separated by commas; with {@link ListTextOptions} that ask for them, the chosen
     * options follow in brackets.
     */
    public static String join(List<?> items, ScreenStrings strings, Object style) {
        List<String> parts = new ArrayList<>();
        for (Object item : items) {
            // String.valueOf writes a null item as "null" rather than failing; an empty list gives
            // an empty string.
            parts.add(String.valueOf(item));
        }
        String text = String.join(", ", parts);
        // Any other style, null included, leaves the plain comma-separated list.
        if (style instanceof ListTextOptions) {
            ListTextOptions options = (ListTextOptions) style;
            // Brackets are added only when asked for and non-empty, e.g. items a, b with option x
            // give "a, b (x)".
            if (options.withOptions && options.options != null && !options.options.isEmpty()) {
                List<String> chosen = new ArrayList<>();
                for (Object option : options.options) {
                    chosen.add(String.valueOf(option));
                }
                text = text + " (" + String.join(", ", chosen) + ")";
            }
        }
        return text;
    }
}
