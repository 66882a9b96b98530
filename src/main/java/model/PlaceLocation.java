package model;

import domain.Location;

/**
 * Where a place is: its address and its point on the map.
 */
public class PlaceLocation implements geo.GeoPoint {
    public final Address address;
    public final Location point;

    public PlaceLocation(Address address, Location point) {
        this.address = address;
        this.point = point;
    }

    /**
     * These accessors expose the two fields under the method names of geo.GeoPoint.
     */
    @Override
    public Address address() {
        return address;
    }

    @Override
    public Location position() {
        // Returns the point as stored, so it is null whenever the field is.
        return point;
    }
}
