package model;

/**
 * A trip booked with a saved card: its pickup and destination places.
 */
public class Booking {
    public final Place pickup;
    public final Place destination;

    /**
     * Both places are stored as given; nothing here rejects null.
     */
    public Booking(Place pickup, Place destination) {
        this.pickup = pickup;
        this.destination = destination;
    }
}
