package app.details;

import app.delivery.TripsPresenter;

import core.PickupRequest;

import io.reactivex.functions.Consumer;

/**
 * Gets the result of a trip's screen opened from the trips list: the trip may have changed
 * there, so the list is drawn again.
 */
public final class TripDetailsOpener implements Consumer<Object> {
    public final TripsPresenter presenter;
    public final PickupRequest trip;

    public TripDetailsOpener(TripsPresenter presenter, PickupRequest trip) {
        this.presenter = presenter;
        this.trip = trip;
    }

    /**
     * Whatever the screen returned, even nothing, the whole list is drawn again, not just this
     * trip.
     */
    @Override
    public void accept(Object result) {
        presenter.showTrips();
    }
}
