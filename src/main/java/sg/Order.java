package sg;

import domain.OrderStatus;
import zd.OrderId;

/**
 * An order of the passenger as the order store keeps it: its data and whether it is still going
 * on.
 */
public class Order {
    public final Data data;

    public Order(Data data) {
        this.data = data;
    }

    /** Active until it is completed, cancelled or dismissed. */
    public boolean isActive() {
        // Any other status, null included, counts as active: only the three end statuses mean the
        // order is over.
        OrderStatus status = data.status;
        return status != OrderStatus.COMPLETED && status != OrderStatus.CANCELED
                && status != OrderStatus.DISMISSED;
    }

    /** The order's id and status. */
    public static final class Data {
        public final OrderId id;
        public final OrderStatus status;

        public Data(OrderId id, OrderStatus status) {
            this.id = id;
            this.status = status;
        }
    }
}
