package model;

/**
 * What a stop of a route is: the pickup, a stop on the way, the destination, or a bare location
 * taken from the route's progress.
 */
public enum StopType {
    PICKUP,
    WAYPOINT,
    DESTINATION,
    /**
     * LOCATION is a bare point from the route's progress, not a stop the user set.
     */
    LOCATION
}
