package route;

import java.util.List;

import model.PickupTimestamp;

/**
 * A route as the backend drew it: its points and the time it was drawn (0 when unknown).
 */
public final class RouteData {
    public final List<PickupTimestamp> points;
    public final long timestamp;

    /**
     * The list is kept as given, not copied; a timestamp of 0 means the drawing time is unknown.
     */
    public RouteData(List<PickupTimestamp> points, long timestamp) {
        this.points = points;
        this.timestamp = timestamp;
    }

    public List<PickupTimestamp> points() {
        return points;
    }
}
