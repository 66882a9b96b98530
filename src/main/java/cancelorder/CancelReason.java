package cancelorder;

/**
 * A reason to cancel an order, as the backend offers it; a reason with an email address asks the
 * user to write to that address too.
 */
public final class CancelReason {
    public final String text;
    public final String email;

    /**
     * Both fields are kept as given; nothing here checks them for null.
     */
    public CancelReason(String text, String email) {
        this.text = text;
        this.email = email;
    }
}
