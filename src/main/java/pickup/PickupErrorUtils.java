package pickup;

import java.util.Collection;

import trip.TripViewModel;

/**
 * Writes the tariffs a page chose into the trip (see priority.PickupErrorUtils).
 */
public final class PickupErrorUtils {
    private PickupErrorUtils() {
    }

    public static void update(TripViewModel trip, Collection<?> tariffs) {
        priority.PickupErrorUtils.update(trip, tariffs);
    }
}
