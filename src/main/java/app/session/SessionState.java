package app.session;

/**
 * The user's session as the app holds it; {@code value} is null when signed out.
 */
public final class SessionState {
    public final Object value;

    /** The session when {@code value} is one, else null. */
    public final Session session;

    public SessionState(Object value) {
        this.value = value;
        // Any value that is not a Session, null included, leaves session null. Check session, not
        // value, before reading an id.
        this.session = value instanceof Session ? (Session) value : null;
    }

    /** A signed-in session, known by its id. */
    public static final class Session {
        public final String id;

        public Session(String id) {
            this.id = id;
        }
    }
}
