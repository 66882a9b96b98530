package zd;

import domain.Location;

import model.Address;
import model.PlaceLocation;

/**
 * The place the address picker found: its address and its point.
 */
public class PlaceInfo extends PlaceLocation {
    /**
     * Address and point go to PlaceLocation as given.
     */
    public PlaceInfo(Address address, Location point) {
        super(address, point);
    }
}
