package ce;

import java.util.List;

import model.PickupTimestamp;

import zd.RouteRequest;

/**
 * Turns a route's points into the request that estimates it.
 */
public final class RouteMapper {

    public static RouteRequest toRequest(List<PickupTimestamp> waypoints) {
        // Passes the list on as given. Null or empty waypoints are not checked here.
        return new RouteRequest(waypoints);
    }

    private RouteMapper() {
    }
}
