package ce;

import app.region.WaypointState;

/**
 * Comparisons of waypoints, on top of {@link common.GeoUtils}.
 */
public final class GeoUtils {
    private GeoUtils() {
    }

    /**
     * Whether two waypoint items are at the same point with the same address; two nulls are equal.
     */
    public static boolean equal(WaypointState.Item a, WaypointState.Item b) {
        // The same reference, which includes both being null, counts as equal before any field is
        // read.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (!common.GeoUtils.isSameLocation(a.point, b.point)) {
            return false;
        }
        // An item without a stop equals only another item without one. Addresses are compared only
        // when both items have stops.
        if (a.stop == null || b.stop == null) {
            return a.stop == b.stop;
        }
        return common.GeoUtils.sameAddress(a.stop.address, b.stop.address);
    }
}
