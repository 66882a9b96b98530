// Stand-in for the app's backend (a server that can't be had here): its saved-places calls. The
// places live in memory; each answer is computed from the calls made so far.
package backend;

import java.util.ArrayList;
import java.util.List;

import api.PlacesApi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import model.Place;
import model.PlaceLocation;

/**
 * The backend's saved places, kept in memory: places added get the next id; each change sends the
 * new list to the subscribers of {@link #places()}.
 */
public class PlacesBackend implements PlacesApi {
    private final List<Place> saved = new ArrayList<>();
    private final BehaviorSubject<List<Place>> changes = BehaviorSubject.createDefault(new ArrayList<>());
    private int nextId = 1;

    @Override
    public Observable<List<Place>> places() {
        return changes;
    }

    /**
     * Saves a new place and answers it with its id.
     */
    public synchronized Place add(String name, PlaceLocation location) {
        Place place = new Place(nextId++, name, location);
        saved.add(place);
        publish();
        return place;
    }

    /**
     * Replaces the saved place that has the same id; fails when there is none.
     */
    public Completable update(Place place) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                int index = indexOf(place.id);
                if (index < 0) {
                    throw new IllegalArgumentException("No saved place " + place.id);
                }
                saved.set(index, place);
                publish();
            }
        });
    }

    @Override
    public Completable addPlace(PlaceLocation location, String name) {
        return Completable.fromAction(() -> add(name, location));
    }

    @Override
    public Completable updatePlace(int placeId, PlaceLocation location, String name) {
        return update(new Place(placeId, name, location));
    }

    @Override
    public Completable delete(int placeId) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                int index = indexOf(placeId);
                if (index < 0) {
                    throw new IllegalArgumentException("No saved place " + placeId);
                }
                saved.remove(index);
                publish();
            }
        });
    }

    private int indexOf(int placeId) {
        for (int i = 0; i < saved.size(); i++) {
            if (saved.get(i).id == placeId) {
                return i;
            }
        }
        return -1;
    }

    private void publish() {
        changes.onNext(new ArrayList<>(saved));
    }
}
