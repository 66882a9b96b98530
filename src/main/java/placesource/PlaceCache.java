package placesource;

import domain.Location;
import domain.PlaceDetails;
import domain.PlaceSuggestion;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Place answers kept on the device: search results keyed by keyword, filter, radius and page
 * token, and place details keyed by suggestion id. A Maybe completes empty when nothing is kept.
 */
public interface PlaceCache {

    Maybe<List<PlaceSuggestion>> search(String keyword, Location filter, Float radius, String pageToken);

    /**
     * Saving again under the same keyword, filter, radius and page token replaces that page.
     */
    Completable save(String keyword, Location filter, Float radius, String pageToken, List<PlaceSuggestion> results);

    Maybe<PlaceDetails> find(String id);

    /**
     * The details are stored under the key, which find then takes as its id.
     */
    Completable save(PlaceDetails details, String key);
}
