package geo;

/**
 * What a formatted point is.
 */
public enum PlaceKind {
    /** A point given by its address. */
    ADDRESS_POINT
}
