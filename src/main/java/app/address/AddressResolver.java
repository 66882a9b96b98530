package app.address;

import domain.Location;
import domain.PlaceDetails;
import io.reactivex.Maybe;

/**
 * Looks up the place at a point.
 */
public interface AddressResolver {
    /**
     * The place at the point; empty when there is none.
     */
    Maybe<PlaceDetails> resolve(Location point);
}
