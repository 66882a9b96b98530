package app.places;

import model.GeoPoint;

/**
 * A place where passengers are picked up, at its point on the map.
 */
public class Hotspot {
    /**
     * Fixed at construction.
     */
    public final GeoPoint point;

    public Hotspot(GeoPoint point) {
        this.point = point;
    }
}
