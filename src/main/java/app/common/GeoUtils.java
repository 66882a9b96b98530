package app.common;

import model.PickupTimestamp;

/**
 * Comparisons of pickup points.
 */
public final class GeoUtils {
    private GeoUtils() {
    }

    /**
     * True when both points are missing, or both are at the same coordinates (and, when
     * compareTime is set, at the same time).
     */
    public static boolean matches(PickupTimestamp a, PickupTimestamp b, boolean compareTime) {
        if (a == null || b == null) {
            // Equal only when both are null; one null never matches.
            return a == b;
        }
        // Exact comparison with no tolerance; the time counts only when compareTime is set.
        return a.latitude == b.latitude && a.longitude == b.longitude && (!compareTime || a.time == b.time);
    }
}
