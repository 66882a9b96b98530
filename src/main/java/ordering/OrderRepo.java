package ordering;

/**
 * The account's orders.
 */
public interface OrderRepo {
}
