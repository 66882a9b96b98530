package domain;

/**
 * The states of an order on the server, from creation to its end.
 */
public enum OrderStatus implements vh.OrderStatus {
    /**
     * Implements vh.OrderStatus, so these values can be passed wherever that type is expected.
     */
    CREATED,
    ACCEPTED,
    TRANSFERRING,
    ARRIVING,
    COMPLETED,
    CANCELED,
    DISMISSED
}
