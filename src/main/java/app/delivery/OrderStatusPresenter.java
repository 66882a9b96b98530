package app.delivery;

/**
 * Shows an order's status; it follows the status once activated.
 */
public class OrderStatusPresenter {
    public boolean active;

    public void activate() {
        // Only switches on; nothing here sets it back to false.
        active = true;
    }
}
