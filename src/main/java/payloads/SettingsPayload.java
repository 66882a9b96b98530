package payloads;

/**
 * The settings choices as the server sends them.
 */
public final class SettingsPayload {
    private SettingsPayload() {
    }

    /** One choice: its value and the label shown for it. */
    public static final class ChoiceEntry {
        /**
         * The value identifies the choice; the label is only the text shown for it.
         */
        public final String value;
        public final String label;

        public ChoiceEntry(String value, String label) {
            this.value = value;
            this.label = label;
        }
    }
}
