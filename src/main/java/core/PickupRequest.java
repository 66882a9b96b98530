package core;

import domain.OrderStatus;

/**
 * An order as the app state holds it: its id and its status. Two requests are equal when their
 * ids are, whatever their status, so a set of tracked orders finds an order again after its
 * status changed.
 */
public final class PickupRequest {
    private final Long id;
    private final OrderStatus status;

    public PickupRequest(Long id, OrderStatus status) {
        this.id = id;
        this.status = status;
    }

    public Long id() {
        return id;
    }

    public OrderStatus status() {
        return status;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PickupRequest && id.equals(((PickupRequest) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
