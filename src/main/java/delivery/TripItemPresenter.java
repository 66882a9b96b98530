package delivery;

import app.destination.presenter.RouteRequest;
import app.host.PresenterHost;

import trip.TripViewModel;

/**
 * The route request screen for one stop of the trip: the user picks the place of the stop at the
 * given index.
 */
public class TripItemPresenter extends RouteRequest {
    public TripItemPresenter(PresenterHost host, TripViewModel tripViewModel, int index) {
        // Every stop passes the same first value, 2; only the index differs between stops.
        super(host, tripViewModel, new Params(2, index));
    }
}
