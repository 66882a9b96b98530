package app.delivery;

/**
 * The query the user typed into a search field.
 */
public class QueryPresenter {
    public final String query;

    public QueryPresenter(String query) {
        // Not checked or trimmed; an empty or null query is kept as given.
        this.query = query;
    }
}
