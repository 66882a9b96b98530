package app.trip;

import app.model.RoutePoint;

/**
 * The trip as the app holds it; {@code destination} is null while no destination is set.
 */
public class TripState {
    /**
     * Final, so a changed destination needs a new TripState.
     */
    public final RoutePoint destination;

    public TripState(RoutePoint destination) {
        this.destination = destination;
    }
}
