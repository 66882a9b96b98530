package model;

/**
 * The backend's answer to a lookup request; {@code result} is null when nothing was found.
 */
public final class LookupResponse {
    public final LookupResult result;

    /**
     * A null result is allowed and means nothing was found.
     */
    public LookupResponse(LookupResult result) {
        this.result = result;
    }
}
