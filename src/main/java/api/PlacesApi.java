package api;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

import model.Place;
import model.PlaceLocation;

/**
 * The backend's calls on the user's saved places.
 */
public interface PlacesApi {
    /**
     * The saved places now and after each change.
     */
    Observable<List<Place>> places();

    /**
     * Deletes the saved place with the id; completes with no value, or fails.
     */
    Completable delete(int placeId);

    /**
     * Saves a new place under the name.
     */
    Completable addPlace(PlaceLocation location, String name);

    /**
     * Replaces the place and name of the saved place with the id.
     */
    Completable updatePlace(int placeId, PlaceLocation location, String name);
}
