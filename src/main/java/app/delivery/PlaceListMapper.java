package app.delivery;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import model.Place;

/**
 * Copies each list of saved places that the store sends, so the list that the presenter keeps for
 * lookups by position does not change under it.
 */
public final class PlaceListMapper implements Function<List<Place>, List<Place>> {
    public static final PlaceListMapper INSTANCE = new PlaceListMapper();

    private PlaceListMapper() {
    }

    @Override
    public List<Place> apply(List<Place> places) {
        // A shallow copy: the list is new but the Place objects are shared. A null list throws.
        return new ArrayList<>(places);
    }
}
