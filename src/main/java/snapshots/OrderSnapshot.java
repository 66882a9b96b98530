package snapshots;

import proto.Order;

/**
 * The order as it was when last read.
 */
public final class OrderSnapshot {
    public final Order order;

    /**
     * Holds the order as read then; a later read needs a new snapshot.
     */
    public OrderSnapshot(Order order) {
        this.order = order;
    }
}
