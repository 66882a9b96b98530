package app.model;

import app.api.Route;

/**
 * A point of the trip made from one route of the routes API; {@link #DEFAULT} stands for a point
 * not known yet.
 */
public class RoutePoint {
    /** The point used where none is known: it has no route. */
    public static final RoutePoint DEFAULT = new RoutePoint(null);

    public final Route route;

    public RoutePoint(Route route) {
        // A null route is allowed; DEFAULT uses it to mean the point is not known.
        this.route = route;
    }
}
