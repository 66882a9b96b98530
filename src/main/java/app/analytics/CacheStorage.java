package app.analytics;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * One stored value of the in-app messaging side: write replaces it when the returned Completable
 * is subscribed, read gives it, or nothing while none was written.
 */
public class CacheStorage<T> {
    public T value;

    public Completable write(T newValue) {
        // Nothing is stored until the Completable is subscribed; each subscription writes again.
        return Completable.fromAction(() -> value = newValue);
    }

    public Maybe<T> read() {
        // A null value gives an empty Maybe.
        return Maybe.fromCallable(() -> value);
    }
}
