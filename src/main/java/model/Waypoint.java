package model;

import domain.Location;

/**
 * A point of a route with its address, as an estimate is asked for; the point is null while the
 * stop has no place.
 */
public class Waypoint {
    public final Location location;
    public final Address address;

    /**
     * The location may be null while the stop has no place yet.
     */
    public Waypoint(Location location, Address address) {
        this.location = location;
        this.address = address;
    }
}
