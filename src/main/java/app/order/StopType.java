package app.order;

/**
 * How the place of a stop was given: as an address or as a point picked on the map.
 */
public enum StopType {
    ADDRESS_POINT,
    POINT_ON_MAP
}
