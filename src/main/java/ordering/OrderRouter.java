package ordering;

/**
 * Routes an account's orders to the screens that show them.
 */
public interface OrderRouter {
}
