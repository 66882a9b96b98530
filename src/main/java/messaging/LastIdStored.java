package messaging;

/**
 * The id of the last processed realtime message was saved; {@code kind} tells who saved it.
 */
public final class LastIdStored {
    /**
     * The message id as a long, the same type as MessageCallback's messageId.
     */
    public final long lastId;
    public final int kind;

    public LastIdStored(long lastId, int kind) {
        this.lastId = lastId;
        this.kind = kind;
    }
}
