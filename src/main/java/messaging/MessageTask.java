package messaging;

import protocol.Message;

/**
 * Runs a realtime message that needs no acknowledgement; {@code kind} tells which one.
 */
public final class MessageTask implements Runnable {
    public final Message message;
    public final int kind;

    /**
     * Both values are kept as given; neither the message nor the kind is checked here.
     */
    public MessageTask(Message message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
