package app.errors;

/**
 * The request got no answer in time. Shared: callers compare errors with {@link #INSTANCE} by identity.
 */
public final class TimeoutError extends Exception {
    public static final TimeoutError INSTANCE = new TimeoutError();

    /**
     * Private, so INSTANCE is the only one and comparing by identity holds.
     */
    private TimeoutError() {
        super("timeout");
    }
}
