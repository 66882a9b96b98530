package app.debug;

/**
 * A choice in the debug menu: the server URLs, a custom server URL, sending the log report or a
 * theme; {@code value} is what was chosen.
 */
public final class DebugAction {
    public final Type type;
    /**
     * Untyped; what it holds depends on type, and a mismatch shows only where it is cast.
     */
    public final Object value;

    public DebugAction(Type type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** The kinds of debug choice, in the order the handler switches on. */
    public enum Type {
        SERVER_URLS,
        CUSTOM_SERVER_URL,
        SEND_LOG_REPORT,
        THEME
    }
}
