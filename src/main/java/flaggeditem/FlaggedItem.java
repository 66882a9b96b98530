package flaggeditem;

/**
 * An item that may be flagged (flagged items are filtered out).
 */
public final class FlaggedItem {
    private FlaggedItem() {
    }

    /**
     * A value and its flag, both fixed once made.
     */
    public static final class Payload {
        public final Object value;
        public final boolean flagged;

        public Payload(Object value, boolean flagged) {
            this.value = value;
            this.flagged = flagged;
        }
    }
}
