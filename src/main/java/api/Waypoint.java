package api;

import model.Address;

/**
 * A stop on the way of an order as the backend lists it in the order's details.
 */
public final class Waypoint {
    /**
     * The stop's address; null until it is set.
     */
    public Address address;
}
