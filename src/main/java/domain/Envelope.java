package domain;

import java.util.List;

/**
 * A batch of realtime messages with consecutive ids from {@code firstId}; {@code acknowledge}
 * asks for each message to be acknowledged. {@code messages} may be null.
 */
public final class Envelope {
    public final List<?> messages;
    /**
     * The message at index i has id firstId + i; for example, firstId 40 with three messages gives
     * ids 40, 41 and 42.
     */
    public final long firstId;
    public final boolean acknowledge;

    public Envelope(List<?> messages, long firstId, boolean acknowledge) {
        this.messages = messages;
        this.firstId = firstId;
        this.acknowledge = acknowledge;
    }
}
