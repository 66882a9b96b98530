package app.errors;

/**
 * The request failed because the network could not be reached. Shared: callers compare errors with {@link #INSTANCE} by identity.
 */
public final class NetworkError extends Exception {
    public static final NetworkError INSTANCE = new NetworkError();

    /**
     * Private, so INSTANCE is the only one and comparing by identity holds.
     */
    private NetworkError() {
        super("network");
    }
}
