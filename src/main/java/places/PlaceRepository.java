package places;

import domain.Location;
import domain.PlaceDetails;
import domain.PlaceSuggestion;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * Place search and place details for the address screens.
 */
public interface PlaceRepository extends tb.AddressRepository {

    /**
     * The places matching the keyword near the filter location within the radius; the page token,
     * when not null, asks for the page after the one that returned it.
     */
    Maybe<List<PlaceSuggestion>> search(String keyword, Location filter, Float radius, String pageToken);

    /** The details of a suggested place; the key is passed to the place service. */
    Single<PlaceDetails> details(PlaceSuggestion item, String key);
}
