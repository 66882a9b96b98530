package actions;

/**
 * An action on a document's image: what to do ({@link Operation}) and what it needs, such as the
 * image source or the image itself.
 */
public final class DocumentImageAction {
    /**
     * Decides what the payload holds, if anything.
     */
    public final Operation operation;
    public final Object payload;

    public DocumentImageAction(Operation operation) {
        // Operations that need no data carry a null payload.
        this(operation, null);
    }

    public DocumentImageAction(Operation operation, Object payload) {
        this.operation = operation;
        this.payload = payload;
    }

    /** What the action does. */
    public enum Operation {
        OBTAIN_IMAGE,
        SHOW_DOCUMENT_IMAGE,
        DELETE_DOCUMENT,
        GOTO_APP_SETTINGS,
        EDIT_IMAGE,
        SET_IMAGE,
        SET_DOCUMENT_IMAGE
    }

    /** The picked image source with the image already set, if any. */
    public static final class Payload {
        /**
         * Which source was picked; existing is null when no image was set yet.
         */
        public final Object source;
        public final Object existing;

        public Payload(Object source, Object existing) {
            this.source = source;
            this.existing = existing;
        }
    }
}
