package formatting;

import android.content.Context;

import model.Stop;

/**
 * Builds the text a stop is shown with: its address's first line, then, when asked, the second
 * line and the note (such as the entrance).
 */
public final class StopFormatter {
    private StopFormatter() {
    }

    /**
     * Nothing is read from the stop until build() is called.
     */
    public static Builder format(Context context, Stop stop, boolean withNote, boolean withSecondLine) {
        return new Builder(stop, withNote, withSecondLine);
    }

    /**
     * The text of one stop, made by {@link #build()}.
     */
    public static final class Builder {
        private final Stop stop;
        private final boolean withNote;
        private final boolean withSecondLine;

        Builder(Stop stop, boolean withNote, boolean withSecondLine) {
            this.stop = stop;
            this.withNote = withNote;
            this.withSecondLine = withSecondLine;
        }

        /**
         * The stop's text, the empty parts left out; empty when the stop has no address.
         */
        public CharSequence build() {
            StringBuilder text = new StringBuilder();
            // A stop without an address gives an empty text, never null.
            if (stop.address == null) {
                return text;
            }
            // The order is fixed: first line, then second line, then note.
            append(text, stop.address.primary);
            if (withSecondLine) {
                append(text, stop.address.secondary);
            }
            if (withNote) {
                append(text, stop.address.note);
            }
            return text;
        }

        private static void append(StringBuilder text, String part) {
            if (part != null && !part.isEmpty()) {
                // A separator goes only between parts, e.g. "Main St 5" and "Gate B" give "Main St
                // 5, Gate B".
                text.append(text.length() > 0 ? ", " : "").append(part);
            }
        }
    }
}
