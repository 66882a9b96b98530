package app.order2;

import io.reactivex.Maybe;
import io.reactivex.Single;

import model.PickupTimestamp;

/**
 * Loads what the server offers for a pickup point at a moment: {@code repository} answers from
 * what is already known, {@code source} asks the server.
 */
public class PickupService {
    /**
     * Both are kept as given and never checked for null.
     */
    public final Source source;
    public final Repository repository;

    public PickupService(Source source, Repository repository) {
        this.source = source;
        this.repository = repository;
    }

    /** Asks the server. */
    public interface Source {
        /**
         * Emits the server's one answer, or fails.
         */
        Single<Object> load(PickupTimestamp timestamp);
    }

    /** Answers from what is known, or completes empty. */
    public interface Repository {
        Maybe<Object> find(PickupTimestamp timestamp);
    }
}
