package options;

/**
 * The ride-options screen's rows.
 */
public final class OptionsScreen {
    /**
     * This class only holds the row type and is never instantiated.
     */
    private OptionsScreen() {
    }

    /** One option row: its id, title and whether it is ticked. */
    public static final class FlaggedItem {
        public final String id;
        public final String title;
        public final boolean checked;

        /**
         * A row cannot change once built, so a new tick state needs a new row.
         */
        public FlaggedItem(String id, String title, boolean checked) {
            this.id = id;
            this.title = title;
            this.checked = checked;
        }
    }
}
