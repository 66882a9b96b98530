package app.delivery;

import route.StopList;

import trip.TripViewModel;

/**
 * The order being made, as the order summary's stream handlers read it: the trip with its route.
 */
public final class OrderDraft {
    public final TripViewModel trip;
    public final StopList route;

    public OrderDraft(TripViewModel trip) {
        this.trip = trip;
        // A null trip throws here; the route is the trip's stops as they are when the draft is
        // made.
        this.route = trip.stops;
    }
}
