package app.views;

/**
 * The debug menu's entries.
 */
public final class UiEvents {
    private UiEvents() {
    }

    /**
     * What a debug-menu entry does; the menu handles them by ordinal, so their order matters.
     */
    public enum Key {
        /** Pick one of the server URLs. */
        SELECT_SERVER,
        /** Enter a custom server URL. */
        CUSTOM_SERVER,
        /** Send the log report. */
        SEND_LOG,
        /** Choose a UI configuration. */
        UI_CONFIG,
        /** Crash the app on purpose. */
        CRASH_APP
    }
}
