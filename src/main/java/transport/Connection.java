package transport;

/**
 * The realtime connection to the server.
 */
public interface Connection {
    /**
     * One message per call; any object is accepted by the signature.
     */
    void send(Object message);
}
