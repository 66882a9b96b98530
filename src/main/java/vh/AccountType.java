package vh;

/**
 * The kind of the signed-in account: a regular one, or a demo account that orders nothing real.
 */
public enum AccountType {
    REGULAR,
    /**
     * A switch over this type must handle both constants.
     */
    DEMO
}
