package app.mapping;

import io.reactivex.functions.Predicate;

import model.PickupTimestamp;

/**
 * Filters of location updates.
 */
public final class LocationFilters {

    /**
     * A location with coordinates on the globe; (0, 0) is what devices report when they have none.
     */
    public static final Predicate<PickupTimestamp> VALID_LOCATION = point -> point != null
            && Math.abs(point.latitude) <= 90 && Math.abs(point.longitude) <= 180
            && !(point.latitude == 0 && point.longitude == 0);

    /**
     * Holds only the filters and is not instantiable. VALID_LOCATION rejects (0, 0) and (91, 10)
     * and passes (0, 10).
     */
    private LocationFilters() {
    }
}
