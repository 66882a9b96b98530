package events;

/**
 * An event about the user's account.
 */
public final class AccountEvent extends ui.UiEvent {
    public final Type type;

    public AccountEvent(Type type) {
        // The base event's type, also kept here with its own type so callers need no cast.
        super(type);
        this.type = type;
    }

    /** What happened to the account. */
    public enum Type {
        LOGOUT_ACCOUNT
    }
}
