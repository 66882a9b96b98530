package app.analytics;

import domain.PlaceDetails;
import io.reactivex.functions.Function;
import model.GeoPoint;

/**
 * Mappings of looked-up places.
 */
public final class AddressMappers implements Function<PlaceDetails, GeoPoint> {
    /**
     * The point of the place.
     */
    public static final AddressMappers TO_ADDRESS = new AddressMappers();

    @Override
    public GeoPoint apply(PlaceDetails place) {
        // Only the place's location is kept; a null place throws NullPointerException.
        return new GeoPoint(place.location);
    }
}
