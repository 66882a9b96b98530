package model;

import domain.Location;

/**
 * A point of a route, stop or pickup, at its map position.
 */
public final class GeoPoint {
    public final Location position;

    /**
     * The position is stored unchanged; nothing here checks it for null.
     */
    public GeoPoint(Location position) {
        this.position = position;
    }
}
