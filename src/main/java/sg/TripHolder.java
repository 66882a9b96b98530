package sg;

import zd.TripInfo;

/**
 * Holds the current trip.
 */
public final class TripHolder {
    public final TripInfo trip;

    /**
     * The trip is fixed once held; a different trip needs a new holder.
     */
    public TripHolder(TripInfo trip) {
        this.trip = trip;
    }
}
