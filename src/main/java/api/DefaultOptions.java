package api;

/**
 * The options a trip request gets when the passenger chose none.
 */
public class DefaultOptions {
    /**
     * The only default option; the request falls back to it when the passenger chose none.
     */
    public final boolean extrasAllowed;

    public DefaultOptions(boolean extrasAllowed) {
        this.extrasAllowed = extrasAllowed;
    }
}
