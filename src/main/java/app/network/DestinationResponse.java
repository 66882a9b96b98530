package app.network;

/**
 * The server's answer with a destination.
 */
public class DestinationResponse {
    public final Object destination;

    public DestinationResponse(Object destination) {
        // Stored as given; nothing here checks for a missing destination.
        this.destination = destination;
    }
}
