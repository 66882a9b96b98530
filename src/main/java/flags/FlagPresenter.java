package flags;

/**
 * A list of items that can be flagged.
 */
public final class FlagPresenter {
    private FlagPresenter() {
    }

    /** One item and whether it is flagged. */
    public static final class Item {
        /**
         * Any value; its flag is fixed when the item is made.
         */
        public final Object value;
        public final boolean flagged;

        public Item(Object value, boolean flagged) {
            this.value = value;
            this.flagged = flagged;
        }
    }
}
