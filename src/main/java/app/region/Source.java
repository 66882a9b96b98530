package app.region;

import io.reactivex.Observable;

/**
 * A value that the lookup models follow: its current value with the later ones, or only the
 * later changes.
 *
 * @param <T> the value
 */
public interface Source<T> {
    /**
     * The current value, then each change.
     */
    Observable<T> current();

    /**
     * Each change after the current value.
     */
    Observable<T> changes();
}
