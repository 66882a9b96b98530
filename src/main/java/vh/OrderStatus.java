package vh;

/**
 * An order's status as the trip's consumers name it; {@link domain.OrderStatus} is one.
 */
public interface OrderStatus {
}
