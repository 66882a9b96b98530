package imageitem;

/**
 * An image row of a list and its view state.
 */
public final class ImageItem {
    /**
     * Only a holder of the nested types; it is never instantiated.
     */
    private ImageItem() {
    }

    /** Whether the image row is shown. */
    public static final class ViewState {
        /**
         * true hides the row, false shows it.
         */
        public final boolean hidden;

        public ViewState(boolean hidden) {
            this.hidden = hidden;
        }
    }

    /** The image source the user picked, with the image already set, if any. */
    public static final class Selection {
        public final Object source;
        public final Object existing;

        public Selection(Object source, Object existing) {
            this.source = source;
            this.existing = existing;
        }
    }

    /** An image row: what it holds. */
    public static final class Payload {
        public final model.ImageKind kind;

        public Payload(model.ImageKind kind) {
            this.kind = kind;
        }
    }
}
