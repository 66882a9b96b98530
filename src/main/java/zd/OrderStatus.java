package zd;

/**
 * The order statuses the order repository checks (see domain.OrderStatus).
 */
public final class OrderStatus {
    /**
     * The same constant as domain.OrderStatus.ACCEPTED, so == comparisons hold.
     */
    public static final domain.OrderStatus ACCEPTED = domain.OrderStatus.ACCEPTED;

    private OrderStatus() {
    }
}
