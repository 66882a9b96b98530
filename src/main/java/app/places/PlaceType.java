package app.places;

import pi.PointType;

/**
 * Which point of a route a place is for: the name the mappers give {@link PointType}, whose values
 * are of this type.
 */
public interface PlaceType {
    /**
     * The same constants as PointType, so comparing with == works.
     */
    PointType PICKUP = PointType.PICKUP;
    PointType DESTINATION = PointType.DESTINATION;
}
