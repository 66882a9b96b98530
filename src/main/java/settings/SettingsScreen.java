package settings;

/**
 * The settings screen's choice rows.
 */
public final class SettingsScreen {
    private SettingsScreen() {
    }

    /** One choice: its value and label. */
    public static final class Choice {
        public final String value;
        public final String label;

        /**
         * Both fields are final, so a changed choice means a new Choice.
         */
        public Choice(String value, String label) {
            this.value = value;
            this.label = label;
        }
    }
}
