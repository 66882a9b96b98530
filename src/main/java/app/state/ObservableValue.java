package app.state;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * A value that screens watch: {@link #valueChanges()} gives the current value and each new one,
 * {@link #updateEvents()} signals each update that the user made.
 */
public class ObservableValue<T> implements app.region.ResultSubject<T> {
    /**
     * Holds no value until the first set, so current() is null until then.
     */
    public final BehaviorSubject<T> values = BehaviorSubject.create();
    public final PublishSubject<Object> updates = PublishSubject.create();

    @Override
    public T current() {
        return values.getValue();
    }

    public Observable<T> valueChanges() {
        return values;
    }

    public Observable<Object> updateEvents() {
        return updates;
    }

    /** Sets the value; {@code byUser} also signals an update event. */
    public void set(T value, boolean byUser) {
        // The value is emitted before the update event, so an update listener reading current()
        // sees the new value.
        values.onNext(value);
        if (byUser) {
            // Update events carry the value too, though typed as Object.
            updates.onNext(value);
        }
    }
}
