package events;

/**
 * An event about the user's account.
 */
public final class AccountEvent {
    public final Type type;

    public AccountEvent(Type type) {
        this.type = type;
    }

    /** What happened to the account. */
    public enum Type {
        LOGOUT_ACCOUNT
    }
}
