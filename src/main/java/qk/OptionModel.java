package qk;

/**
 * An option of a selection list.
 */
public final class OptionModel {
    /**
     * Only a holder for Entry; it is never instantiated.
     */
    private OptionModel() {
    }

    /** One option, identified by its key. */
    public static final class Entry {
        /**
         * The key identifies the option; the title is the text shown for it.
         */
        public final Object key;
        public final String title;

        public Entry(Object key, String title) {
            this.key = key;
            this.title = title;
        }
    }
}
