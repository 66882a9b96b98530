package updates;

import api.TripUpdate;

/**
 * A change of a trip pushed by the backend.
 */
public class TripEvent implements TripUpdate {
    public final String tripId;
    /**
     * The status is kept as given, with no check of its type or for null.
     */
    public final Object status;

    public TripEvent(String tripId, Object status) {
        this.tripId = tripId;
        this.status = status;
    }

    @Override
    public String tripId() {
        return tripId;
    }
}
