package app.data;

/**
 * A repository of the user's data; its source is the store or service it reads from.
 */
public class DataRepository {
    /**
     * Held untyped and never null-checked here.
     */
    public final Object source;

    public DataRepository(Object source) {
        this.source = source;
    }
}
