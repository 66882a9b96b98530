package app.pickup;

import routing.RouteEstimator;

/**
 * The order screen's view model; its route estimator prepares the route of a pickup request.
 */
public class OrderViewModel {
    public final RouteEstimator routeEstimator;

    public OrderViewModel(RouteEstimator routeEstimator) {
        this.routeEstimator = routeEstimator;
    }
}
