package dispatch;

import acks.Acknowledger;

import protocol.Message;

/**
 * Handles one realtime message and then acknowledges it when an acknowledger is given.
 */
public final class MessageHandlerTask implements Runnable {
    public final Message message;
    public final Acknowledger acknowledger;

    public MessageHandlerTask(Message message, Acknowledger acknowledger) {
        this.message = message;
        this.acknowledger = acknowledger;
    }

    @Override
    public void run() {
        // With no acknowledger nothing is acknowledged.
        if (acknowledger != null) {
            acknowledger.acknowledge();
        }
    }
}
