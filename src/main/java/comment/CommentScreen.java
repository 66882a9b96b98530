package comment;

import java.util.regex.Pattern;

/**
 * The driver-comment screen's list of ready-made comment lines.
 */
public final class CommentScreen {
    /** What a comment may hold: up to 200 characters of any kind. */
    public static final Pattern INPUT_PATTERN = Pattern.compile("(?s).{0,200}");

    /**
     * Holds only the pattern and the nested type, so it is never instantiated.
     */
    private CommentScreen() {
    }

    /** One ready-made comment line. */
    public static final class Line {
        /**
         * The line's text, stored as given.
         */
        public final String text;

        public Line(String text) {
            this.text = text;
        }
    }
}
