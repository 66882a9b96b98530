package selection;

import availability.ServiceAvailability;
import io.reactivex.Observable;
import trip.TripViewModel;

/**
 * What the trip's map tells a pick-on-map screen: whether the point under the pin is served, and
 * whether the map is moving.
 */
public final class MapSelections {
    private MapSelections() {
    }

    /**
     * The service availability at each point the map settles on.
     */
    public static Observable<ServiceAvailability> confirmations(TripViewModel trip) {
        // Returns the trip's own stream, unchanged.
        return trip.serviceAvailability;
    }

    /**
     * True each time the map's moving state equals {@code moving}, false otherwise.
     */
    public static Observable<Boolean> moves(TripViewModel trip, boolean moving) {
        // Emits on every moving event, true or false. Example: with moving false, each stop of the
        // map emits true.
        return trip.mapMoving.map(isMoving -> isMoving == moving);
    }
}
