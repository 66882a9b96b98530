package messaging;

import protocol.Message;

/**
 * Told when the task of a realtime message ends: the message, its id, whether it is acknowledged
 * and which task ran it ({@code kind} 0 plain, 1 handled).
 */
public final class MessageCallback {
    public final Message message;
    public final long messageId;
    public final boolean acknowledged;
    /**
     * 0 for the plain task, 1 for the handled one; as a bare int, nothing here restricts it to
     * those values.
     */
    public final int kind;

    public MessageCallback(Message message, long messageId, boolean acknowledged, int kind) {
        this.message = message;
        this.messageId = messageId;
        this.acknowledged = acknowledged;
        this.kind = kind;
    }
}
