package app.map;

/**
 * A row of a map list: a text and an icon.
 */
public final class ItemModel {
    /**
     * Not instantiable; it only holds Entry.
     */
    private ItemModel() {
    }

    /** One row's content. */
    public static final class Entry {
        public final String text;
        public final Object icon;

        /**
         * Neither text nor icon is checked for null.
         */
        public Entry(String text, Object icon) {
            this.text = text;
            this.icon = icon;
        }
    }
}
