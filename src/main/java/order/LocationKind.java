package order;

/**
 * Which address of an order a search is for.
 */
public enum LocationKind {
    /**
     * A search is for exactly one of these two addresses.
     */
    PICKUP,
    DESTINATION
}
