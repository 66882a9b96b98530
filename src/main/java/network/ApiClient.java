package network;

import io.reactivex.Single;

import entity.LookupRequest;

/**
 * The client of the backend; {@code api} makes its calls.
 */
public class ApiClient {
    public final Api api;

    public ApiClient(Api api) {
        // The api is kept as given; every backend call goes through it.
        this.api = api;
    }

    /** The backend calls. */
    public interface Api {
        /** Looks places up. */
        Single<Object> search(LookupRequest request);
    }
}
