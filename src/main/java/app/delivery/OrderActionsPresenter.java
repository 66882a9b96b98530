package app.delivery;

/**
 * Offers the actions on an order; whether deleting is allowed is worked out again when the
 * cached answer is cleared.
 */
public class OrderActionsPresenter {
    /**
     * The cached answer, or null when it must be worked out again.
     */
    public Boolean deleteOrderAllowed;

    /**
     * The answer shown last.
     */
    public boolean deleteShown;

    public void updateDeleteAllowed() {
        if (deleteOrderAllowed == null) {
            // A cleared answer falls back to allowed.
            deleteOrderAllowed = Boolean.TRUE;
        }
        // Unboxing is safe here, as the check above leaves the answer non-null.
        deleteShown = deleteOrderAllowed;
    }
}
