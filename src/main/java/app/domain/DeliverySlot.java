package app.domain;

/**
 * The rules of the slot that the order is placed for.
 */
public final class DeliverySlot {
}
