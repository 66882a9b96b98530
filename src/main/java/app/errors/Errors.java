package app.errors;

/**
 * Shared errors.
 */
public final class Errors {
    private Errors() {
    }

    /**
     * An error that its streams pass on but nobody logs: a request that was given up on purpose.
     */
    public static final Throwable IGNORED = new Throwable("ignored");
}
