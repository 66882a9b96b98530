package api;

import model.Address;

/**
 * Asks the backend to cancel the order going to the destination.
 */
public final class CancelRequest {
    public final Address destination;

    /**
     * The reason the user picked, or null.
     */
    public String reason;

    /**
     * reason starts as null and is only set after construction.
     */
    public CancelRequest(Address destination) {
        this.destination = destination;
    }
}
