package app.sharing;

/**
 * Why the user shares something; the share text depends on it.
 */
public enum ShareReason {
    /** The user recommends the app to a friend with a share code. */
    RECOMMENDED
}
