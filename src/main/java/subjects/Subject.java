package subjects;

import app.region.Source;
import io.reactivex.Observable;

/**
 * A source made of its two parts: the stream of the current value with its changes
 * ({@link #first}) and the stream of the changes only ({@link #second}).
 *
 * @param <T> the value
 */
public class Subject<T> implements Source<T> {
    public final Observable<T> first;
    public final Observable<T> second;

    /**
     * The caller must pass the current-value stream first and the changes-only stream second; the
     * two are not checked.
     */
    public Subject(Observable<T> first, Observable<T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Observable<T> current() {
        return first;
    }

    @Override
    public Observable<T> changes() {
        return second;
    }
}
