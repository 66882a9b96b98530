package api;

/**
 * An update of a trip as the backend sends it.
 */
public interface TripUpdate {
    /**
     * The id of the trip this update is for.
     */
    String tripId();
}
