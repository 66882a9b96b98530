package entity;

/**
 * A place lookup as it is sent to the backend.
 */
public class LookupRequest {
    /**
     * Holds the params as given, not a copy.
     */
    public final LookupParams params;

    public LookupRequest(LookupParams params) {
        this.params = params;
    }
}
