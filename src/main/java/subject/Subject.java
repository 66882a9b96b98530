package subject;

import app.region.ResultSubject;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A published value and its changes: observers of {@link #values} get the last value and every
 * later one.
 *
 * @param <T> the value
 */
public class Subject<T> extends store.StoreValue<T> implements ResultSubject<T> {
    private final BehaviorSubject<T> subject;

    public final Observable<T> values;

    /**
     * A subject with no value yet.
     */
    public Subject() {
        // Without an initial value, new observers of values get nothing until the first publish.
        this(BehaviorSubject.create());
    }

    /**
     * A subject whose value is the initial one until the first publish.
     */
    public Subject(T initial) {
        this(BehaviorSubject.createDefault(initial));
    }

    private Subject(BehaviorSubject<T> subject) {
        super(subject);
        this.subject = subject;
        // values and the base class's changes are the same subject, so both replay the last value
        // to new observers.
        this.values = subject;
    }

    public void publish(T value) {
        subject.onNext(value);
    }

    /**
     * The same as {@link #publish}.
     */
    @Override
    public void set(T value) {
        publish(value);
    }

    @Override
    public T current() {
        // Null before the first publish when the subject was made without an initial value.
        return subject.getValue();
    }
}
