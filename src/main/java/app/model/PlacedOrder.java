package app.model;

/**
 * An order as the backend placed it.
 */
public final class PlacedOrder {
    /**
     * The order's id at the backend.
     */
    public final Long id;

    public PlacedOrder(Long id) {
        // A boxed Long, so the id may be null.
        this.id = id;
    }
}
