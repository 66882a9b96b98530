package summarytext;

import java.util.ArrayList;
import java.util.List;

import format.MoneyFormatter;

import formatting.FormatContext;

import model.Money;

import strings.ScreenStrings;

/**
 * The text of an order summary: its lines, then its total.
 */
public final class SummaryText {
    private SummaryText() {
    }

    /**
     * What a summary shows: its lines and its total, if known.
     */
    public static final class Input {
        public final List<String> lines;
        public final Money total;

        public Input(List<String> lines, Money total) {
            this.lines = lines;
            this.total = total;
        }
    }

    /**
     * The lines and the total on separate lines; null when there is nothing to show.
     */
    public static String build(Input input, FormatContext context, ScreenStrings strings, MoneyFormatter formatter) {
        // A null input, and an input with neither lines nor total, both give null, never an empty
        // string.
        if (input == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        if (input.lines != null) {
            parts.addAll(input.lines);
        }
        // The total always comes last. Example: lines ["Ride"] with a total give "Ride\nPrice: "
        // followed by the amount as the formatter writes it.
        if (input.total != null) {
            parts.add(strings.priceText(formatter.format(input.total)));
        }
        return parts.isEmpty() ? null : String.join("\n", parts);
    }
}
