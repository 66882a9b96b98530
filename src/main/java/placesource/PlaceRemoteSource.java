package placesource;

import domain.Location;
import domain.PlaceDetails;
import domain.PlaceSuggestion;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * The place service that the place repository asks when its cache has no answer.
 */
public interface PlaceRemoteSource {

    /**
     * Takes the same parameters as the cache's search, so an answer can be saved under the same
     * key.
     */
    Maybe<List<PlaceSuggestion>> search(String keyword, Location filter, Float radius, String pageToken);

    Single<PlaceDetails> details(PlaceSuggestion item, String key);
}
