package lists;

/**
 * A list of rows that can be enabled or not.
 */
public final class ListPresenter {
    private ListPresenter() {
    }

    /** One row and whether it can be used. */
    public static final class Row {
        public final Object value;
        /**
         * Whether the row can be used. The value is held either way.
         */
        public final boolean enabled;

        public Row(Object value, boolean enabled) {
            this.value = value;
            this.enabled = enabled;
        }
    }
}
