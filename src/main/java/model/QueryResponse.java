package model;

/**
 * The backend's answer to a query request; {@code result} is null when nothing was found.
 */
public final class QueryResponse {
    public final QueryResult result;

    /**
     * A null result is allowed and stands for nothing found.
     */
    public QueryResponse(QueryResult result) {
        this.result = result;
    }
}
