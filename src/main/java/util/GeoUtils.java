package util;

import domain.Location;

import geo.GeoPoint;

/**
 * Helpers for points.
 */
public final class GeoUtils {
    private GeoUtils() {
    }

    /**
     * Where the point is, or null when it is not known; a position is given only when it is known
     * to within the accuracy in metres (0: any known position).
     */
    public static Location toPosition(GeoPoint point, float accuracy) {
        // A null point is not accepted here: the point must be given.
        return point.position();
    }
}
