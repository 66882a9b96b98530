package app.region;

import core.PickupRequest;

/**
 * The trip whose stops are being edited; {@link #EMPTY} while there is none.
 */
public final class StopsState {
    /**
     * A shared instance with a null trip, meaning no trip is being edited.
     */
    public static final StopsState EMPTY = new StopsState(null);

    public final PickupRequest trip;

    public StopsState(PickupRequest trip) {
        this.trip = trip;
    }
}
