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
public class Subject<T> implements ResultSubject<T> {
    private final BehaviorSubject<T> subject;

    public final Observable<T> values;

    /**
     * A subject with no value yet.
     */
    public Subject() {
        this.subject = BehaviorSubject.create();
        this.values = subject;
    }

    /**
     * A subject whose value is the initial one until the first publish.
     */
    public Subject(T initial) {
        this.subject = BehaviorSubject.createDefault(initial);
        this.values = subject;
    }

    public void publish(T value) {
        subject.onNext(value);
    }

    @Override
    public T current() {
        return subject.getValue();
    }
}
