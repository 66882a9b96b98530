package app.destination.presenter;

import io.reactivex.functions.Predicate;

import model.PlaceLocation;

/**
 * Tests on what an opened screen finished with.
 */
public final class ResultFilters {
    /**
     * Passes the results that are a found place (the address lookup's choice).
     */
    public static final Predicate<Object> PLACE_FOUND = result -> result instanceof PlaceLocation;

    /**
     * Passes the points picked on the map that have an address.
     */
    public static final Predicate<Object> ADDRESS_SELECTED =
            result -> result instanceof model.Stop && ((model.Stop) result).address != null;

    /**
     * Only static tests. A null result, or a map pick without an address, fails ADDRESS_SELECTED.
     */
    private ResultFilters() {
    }
}
