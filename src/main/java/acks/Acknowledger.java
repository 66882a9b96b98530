package acks;

import domain.Acknowledgement;

import transport.Connection;

/**
 * Acknowledges one message over the connection once it has been handled.
 */
public final class Acknowledger {
    public final Connection connection;
    public final long messageId;

    public Acknowledger(Connection connection, long messageId) {
        this.connection = connection;
        this.messageId = messageId;
    }

    public void acknowledge() {
        // Each call sends a new acknowledgement; calling twice acknowledges the same message
        // twice.
        connection.send(new Acknowledgement(messageId));
    }
}
