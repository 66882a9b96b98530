package records;

import api.RouteInfo;

import trip.TripItem;

/**
 * The trip's route as measured (its data is an {@link RouteInfo}).
 */
public class TripRecord extends TripItem {
    public TripRecord(RouteInfo route) {
        // The route info becomes the item's data.
        super(route);
    }
}
