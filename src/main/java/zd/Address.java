package zd;

import domain.Location;

import model.PlaceLocation;

/**
 * The address the address picker starts from: its lines and, when known, its point.
 */
public class Address extends PlaceLocation {
    /**
     * Address and point go to PlaceLocation as given.
     */
    public Address(model.Address address, Location point) {
        super(address, point);
    }
}
