package model;

import domain.Location;

/**
 * Where a place is: its address and its point on the map.
 */
public class PlaceLocation {
    public final Address address;
    public final Location point;

    public PlaceLocation(Address address, Location point) {
        this.address = address;
        this.point = point;
    }
}
