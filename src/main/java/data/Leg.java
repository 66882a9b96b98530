package data;

import model.Address;
import model.GeoPoint;

/**
 * One leg of an order's route as the trip goes on: its status, and the address and point it
 * leads to.
 */
public final class Leg implements entities.Leg {
    public enum Status {
        PENDING,
        COMPLETED
    }

    /**
     * Only pending or completed; null until set.
     */
    public Status status;
    public Address address;
    public GeoPoint point;
}
