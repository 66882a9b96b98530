/*
 * Maps each PickupRequest to a trip list item by passing it, together with the presenter, to
 * TripsPresenter.buildTripItem; showTrips uses it for both the upcoming and past sections.
 */
package app.delivery;

import java.util.function.Function;

import core.PickupRequest;

public final class TripMapper implements Function {
    public final int mode;
    public final TripsPresenter presenter;

    public TripMapper(TripsPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object o) {
        return TripsPresenter.buildTripItem(presenter, (PickupRequest) o);
    }
}
