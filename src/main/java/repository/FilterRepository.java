package repository;

/**
 * The source that a transaction filter screen reads from.
 */
public class FilterRepository {
    /**
     * Typed as Object, so the screen casts it to the service it reads.
     */
    public final Object service;

    public FilterRepository(Object service) {
        this.service = service;
    }
}
