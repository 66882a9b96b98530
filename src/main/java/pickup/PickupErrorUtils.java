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
        // Delegates to priority.PickupErrorUtils; this class only adds the draft overload.
        priority.PickupErrorUtils.update(trip, tariffs);
    }

    /**
     * Chooses the tariffs for the draft's trip.
     */
    public static void update(app.delivery.OrderDraft draft, Collection<?> tariffs) {
        // The draft's trip is passed on as it is.
        update(draft.trip, tariffs);
    }
}
