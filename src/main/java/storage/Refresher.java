package storage;

import io.reactivex.Single;

/**
 * Reloads an expired cached value.
 */
public interface Refresher {
    /**
     * A Single: exactly one fresh value, typed Object, or an error.
     */
    Single<Object> refresh();
}
