package ni;

/**
 * A place search sent to the backend: the query text and the search type (0 by name, 1 by
 * code), with the source that sends it.
 */
public final class SearchRequest {
    public final RemoteSource source;
    public final String query;
    public final int type;

    /**
     * The type is kept as given. Nothing here checks that it is 0 or 1.
     */
    public SearchRequest(RemoteSource source, String query, int type) {
        this.source = source;
        this.query = query;
        this.type = type;
    }
}
