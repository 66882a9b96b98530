package payloads;

/**
 * The ride options as the server sends them.
 */
public final class OptionsPayload {
    /**
     * Only holds the nested entry type and is never instantiated.
     */
    private OptionsPayload() {
    }

    /** One option: its id, title and whether it is on. */
    public static final class ItemEntry {
        public final String id;
        public final String title;
        /**
         * Whether the option is on, as the server sent it.
         */
        public final boolean checked;

        public ItemEntry(String id, String title, boolean checked) {
            this.id = id;
            this.title = title;
            this.checked = checked;
        }
    }
}
