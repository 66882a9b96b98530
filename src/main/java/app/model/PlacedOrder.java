package app.model;

/**
 * An order as the backend placed it.
 */
public final class PlacedOrder {
}
