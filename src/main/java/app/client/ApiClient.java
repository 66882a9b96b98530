package app.client;

import app.order.LookupQuery;

import io.reactivex.Single;

/**
 * The backend's pickup-time service; {@code T} is its answer, a list of pickup options.
 */
public interface ApiClient<T> {

    /**
     * One answer or one error per query.
     */
    Single<T> findPickupOptions(LookupQuery query);
}
