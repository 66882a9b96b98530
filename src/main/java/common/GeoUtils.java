package common;

import java.util.Objects;

import domain.Location;

import model.Address;

/**
 * Comparisons and computations on addresses and points.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /**
     * How far apart two locations may be, in degrees of latitude and longitude, and still be the
     * same location.
     */
    public static final double SAME_LOCATION_TOLERANCE = 1e-5;

    /**
     * Whether the two locations are the same within {@link #SAME_LOCATION_TOLERANCE}; two nulls
     * are the same.
     */
    public static boolean isSameLocation(Location a, Location b) {
        // The same reference counts as the same location, and this covers two nulls.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Each axis is checked on its own, so the area is a square, not a circle. 1e-5 degrees of
        // latitude is about 1.1 m.
        return Math.abs(a.latitude - b.latitude) <= SAME_LOCATION_TOLERANCE
                && Math.abs(a.longitude - b.longitude) <= SAME_LOCATION_TOLERANCE;
    }

    /**
     * Whether the two addresses show the same text for the same point; two nulls are the same.
     */
    public static boolean sameAddress(Address a, Address b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Beyond reference and null checks, sameness is whatever Address.equals says.
        return Objects.equals(a, b);
    }

    /**
     * The distance in metres between two pickup points along the earth's surface.
     */
    public static float distance(model.PickupTimestamp a, model.PickupTimestamp b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        // Haversine on a sphere of radius 6371000 m. One degree of latitude apart gives about
        // 111195 m.
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Rounding can push h just past 1; the min keeps asin from returning NaN for near-opposite
        // points.
        return (float) (2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }

    /**
     * The distance in metres between two points of a route along the earth's surface.
     */
    public static float distance(model.GeoPoint a, model.GeoPoint b) {
        // Only the coordinates matter there, so the radius and time of 0 have no effect.
        return distance(new model.PickupTimestamp(a.position.latitude, a.position.longitude, 0F, 0L),
                new model.PickupTimestamp(b.position.latitude, b.position.longitude, 0F, 0L));
    }

    /**
     * Puts the distance in metres between the two points into results[0], the way
     * android.location.Location.distanceBetween does.
     */
    public static void computeDistance(model.GeoPoint a, model.GeoPoint b, float[] results) {
        // results must have at least one element, and only element 0 is written. A null or empty
        // array throws.
        results[0] = distance(a, b);
    }

    /**
     * The point of a pickup.
     */
    public static domain.Location toPoint(model.PickupTimestamp pickup) {
        return new domain.Location(pickup.latitude, pickup.longitude);
    }

    /**
     * The points of pickups, in order.
     */
    public static java.util.List<domain.Location> toPoints(java.util.List<model.PickupTimestamp> pickups) {
        // The list is sized up front. A null pickups list throws here.
        java.util.List<domain.Location> points = new java.util.ArrayList<>(pickups.size());
        for (model.PickupTimestamp pickup : pickups) {
            points.add(toPoint(pickup));
        }
        return points;
    }

    /**
     * A pickup at the place's point, with the search radius in metres, timed now.
     */
    public static model.PickupTimestamp toTimestamp(model.Place place, float radius) {
        domain.Location point = place.location.point;
        // The time is read at the call, so each call gets its own timestamp.
        return new model.PickupTimestamp(point.latitude, point.longitude, radius, System.currentTimeMillis());
    }
}
