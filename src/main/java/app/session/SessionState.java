package app.session;

/**
 * The user's session as the app holds it; {@code value} is null when signed out.
 */
public final class SessionState {
    public final Object value;

    public SessionState(Object value) {
        this.value = value;
    }
}
