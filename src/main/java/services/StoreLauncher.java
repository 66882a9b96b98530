package services;

/**
 * Opens the app's page in the app store; {@link #STORE_UNAVAILABLE} is the error when it can't.
 */
public final class StoreLauncher {
    /**
     * One shared instance, so its stack trace is the one from class load, not from where it is
     * thrown.
     */
    public static final RuntimeException STORE_UNAVAILABLE = new IllegalStateException("App store is unavailable");
}
