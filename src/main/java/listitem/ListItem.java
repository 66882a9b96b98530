package listitem;

/**
 * An item of a list that may be excluded from it.
 */
public final class ListItem {
    private ListItem() {
    }

    public static final class Payload {
        public final Object value;
        /**
         * Whether the list leaves the value out. The value is held either way.
         */
        public final boolean excluded;

        public Payload(Object value, boolean excluded) {
            this.value = value;
            this.excluded = excluded;
        }
    }
}
