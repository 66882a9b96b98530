package domain;

/**
 * Where an order is in its life: created, then accepted by a driver, the driver arriving and
 * transferring the passenger, and last completed or cancelled.
 */
public enum OrderStatus {
    CREATED,
    ACCEPTED,
    ARRIVING,
    TRANSFERRING,
    COMPLETED,
    CANCELED
}
