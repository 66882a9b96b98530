package app.places.data;

import api.PlacesApi;

/**
 * Gives the screens the user's saved places, as the backend keeps them.
 */
public class PlacesRepository {
    /**
     * The saved places are read through this API.
     */
    public final PlacesApi store;

    public PlacesRepository(PlacesApi store) {
        this.store = store;
    }
}
