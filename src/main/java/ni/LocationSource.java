package ni;

import java.util.ArrayList;
import java.util.List;

import api.PlacesApi;

import io.reactivex.Observable;

import lb.LocationQuery;

import model.Place;

import ub.Dropoff;

/**
 * The destinations that the home screen offers: the user's saved places, from the backend.
 */
public class LocationSource {
    public final PlacesApi placesApi;

    public LocationSource(PlacesApi placesApi) {
        this.placesApi = placesApi;
    }

    /**
     * Each list of places from the backend becomes a new list with one dropoff per place, in the
     * same order. An empty list gives an empty list.
     */
    public Observable<List<Dropoff>> observe(LocationQuery query) {
        return placesApi.places().map(places -> {
            List<Dropoff> dropoffs = new ArrayList<>();
            for (Place place : places) {
                dropoffs.add(new Dropoff(place));
            }
            return dropoffs;
        });
    }
}
