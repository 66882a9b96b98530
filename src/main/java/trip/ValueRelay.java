package trip;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value of the trip that tells each new value to the subscribers of its stream; a new
 * subscriber hears the current value first.
 *
 * @param <T> the value
 */
public final class ValueRelay<T> {
    private final BehaviorSubject<T> values;

    public ValueRelay(T initial) {
        // BehaviorSubject keeps the last value, so get() always has one and a new subscriber hears
        // it first.
        values = BehaviorSubject.createDefault(initial);
    }

    public void set(T value) {
        values.onNext(value);
    }

    public T get() {
        return values.getValue();
    }

    public Observable<T> stream() {
        return values;
    }
}
