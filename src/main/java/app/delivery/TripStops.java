package app.delivery;

import java.util.List;

import model.Stop;

/**
 * Finds stops in an order's route.
 */
public final class TripStops {
    private TripStops() {
    }

    /**
     * The stop with the destination's id; without that id or such a stop, the last stop after
     * the pickup; null when the route has no stop after the pickup.
     */
    public static Stop dropoff(List<Stop> stops, String destinationId) {
        // A null or empty route gives null.
        if (stops == null || stops.isEmpty()) {
            return null;
        }
        if (destinationId != null) {
            for (Stop stop : stops) {
                if (destinationId.equals(stop.id)) {
                    return stop;
                }
            }
        }
        // An unmatched or null destinationId falls back to the last stop. A route of one stop has
        // only the pickup, so it gives null.
        return stops.size() > 1 ? stops.get(stops.size() - 1) : null;
    }
}
