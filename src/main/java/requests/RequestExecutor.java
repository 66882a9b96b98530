package requests;

import io.reactivex.Single;

/**
 * Sends a request to the backend and gives its answer.
 */
public interface RequestExecutor {
    /**
     * The error of a request the backend turned down as expected (such as a check that failed).
     */
    Throwable EXPECTED_ERROR = new IllegalStateException("Request turned down");

    /**
     * The error of a request that was dropped (such as one whose answer is no longer needed).
     */
    Throwable IGNORABLE_ERROR = new java.util.concurrent.CancellationException("Request dropped");

    /**
     * The errors above are single shared instances, so they can be matched with ==; the answer is
     * untyped, and callers cast it.
     */
    Single<Object> execute(Object request);
}
