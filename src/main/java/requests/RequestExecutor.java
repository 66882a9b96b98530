package requests;

import io.reactivex.Single;

/**
 * Sends a request to the backend and gives its answer.
 */
public interface RequestExecutor {
    Single<Object> execute(Object request);
}
