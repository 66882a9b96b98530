package yg;

/**
 * The analytics level that the app's events are logged at.
 */
public final class EventTracking {
    /**
     * A compile-time constant: callers inline it and must be recompiled when it changes.
     */
    public static final int LEVEL = 1;

    private EventTracking() {
    }
}
