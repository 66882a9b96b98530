package store;

import io.reactivex.Observable;

/**
 * A value that can be set, with its changes (see subject.Subject).
 *
 * @param <T> the value
 */
public abstract class StoreValue<T> {
    /**
     * The value and each later one.
     */
    public final Observable<T> changes;

    /**
     * Subclasses supply the stream; set has to feed it so observers see each value.
     */
    protected StoreValue(Observable<T> changes) {
        this.changes = changes;
    }

    public abstract void set(T value);
}
