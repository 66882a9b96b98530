package favorite;

/**
 * What a favourite row shows.
 */
public final class FavoriteEvent {
    private FavoriteEvent() {
    }

    /**
     * The row's value and its kind, which decides whether it shows as a favourite.
     */
    public static final class Payload {
        public final Object value;
        public final FavoriteViewHolder.Kind kind;

        /**
         * The value is untyped. Only the kind, never the value, decides whether the row shows as a
         * favourite.
         */
        public Payload(Object value, FavoriteViewHolder.Kind kind) {
            this.value = value;
            this.kind = kind;
        }
    }
}
