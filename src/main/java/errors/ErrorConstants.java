package errors;

/**
 * The two shared errors that end a stream on purpose: the user aborted or cancelled. They are
 * compared by identity.
 */
public final class ErrorConstants {
    /**
     * Matched by identity: a new Throwable with the same message never matches.
     */
    public static final Throwable ABORTED = new Throwable("Aborted");
    public static final Throwable CANCELLED = new Throwable("Cancelled");

    private ErrorConstants() {
    }
}
