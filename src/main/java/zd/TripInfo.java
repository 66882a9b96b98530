package zd;

/**
 * The two ends of a trip.
 */
public final class TripInfo {
    public final Object origin;
    public final Object destination;

    /**
     * Neither end is checked, so either may be null.
     */
    public TripInfo(Object origin, Object destination) {
        this.origin = origin;
        this.destination = destination;
    }
}
