package pi;

/**
 * Which point of a route an address edit is for.
 */
public enum PointType implements app.places.PlaceType {
    /**
     * Implements PlaceType, so either point can go wherever a place type is expected.
     */
    PICKUP,
    DESTINATION
}
