package geosource;

import domain.Location;
import domain.PlaceDetails;

import io.reactivex.Completable;

/**
 * Address answers kept on the device.
 */
public interface AddressCache {

    /** Keeps the place found at the location. */
    Completable save(Location location, PlaceDetails details);
}
