package app.messages;

/**
 * One in-app message of a campaign with its content.
 */
public final class MessageContent {
    private final Content content;

    public MessageContent(Content content) {
        // The content is stored as given; nothing here checks it for null.
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    /** What the message shows and in which layout. */
    public static final class Content {
        private final MessageType messageType;

        public Content(MessageType messageType) {
            this.messageType = messageType;
        }

        public MessageType getMessageType() {
            return messageType;
        }
    }

    /** The layouts of an in-app message; the first four can be shown. */
    public enum MessageType {
        /**
         * The type comment counts the first four layouts as showable, so add new showable layouts
         * before UNSUPPORTED.
         */
        BANNER,
        MODAL,
        IMAGE_ONLY,
        CARD,
        UNSUPPORTED
    }
}
