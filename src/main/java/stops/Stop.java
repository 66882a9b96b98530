package stops;

import domain.Location;

import model.Waypoint;

/**
 * A stop of the trip being ordered, as the order summary reads it: as a waypoint for the price
 * estimate, and as its point for the route on the map.
 */
public interface Stop extends entities.Stop {
    /**
     * The form the price estimate reads; the map reads toLocation instead.
     */
    Waypoint toWaypoint();

    /**
     * The stop's point; null while the stop has no place yet.
     */
    Location toLocation();
}
