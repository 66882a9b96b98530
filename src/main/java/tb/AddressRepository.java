package tb;

import domain.PlaceDetails;
import domain.PlaceSuggestion;

import domain.Location;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * Looks up addresses: the places matching a text and a place's details.
 */
public interface AddressRepository {
    /**
     * A Maybe: the search may end with no list at all, not only with an empty one.
     */
    Maybe<List<PlaceSuggestion>> search(String keyword, Location filter, Float radius, String pageToken);

    Single<PlaceDetails> details(PlaceSuggestion item, String key);
}
