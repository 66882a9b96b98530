package geo;

import domain.Location;

import model.Address;

/**
 * A point given by its address: the address and, when known, where it is.
 */
public interface GeoPoint {
    Address address();

    /**
     * Where the point is; it may be unknown when only the address is.
     */
    Location position();
}
