package holders;

/**
 * Holds the cart.
 */
public interface CartHolder {
}
