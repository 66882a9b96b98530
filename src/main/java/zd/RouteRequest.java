package zd;

import java.util.ArrayList;
import java.util.List;

import model.PickupTimestamp;

/**
 * What a route is estimated for: its points, the pickup first.
 */
public final class RouteRequest {
    public final List<PickupTimestamp> points;

    public RouteRequest(List<PickupTimestamp> points) {
        // The list is copied, so later changes to the caller's list leave these points as they
        // were.
        this.points = new ArrayList<>(points);
    }
}
