package app.pickup;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

/**
 * The chosen pickup option, empty until one is chosen; each change is emitted to {@code changes}.
 */
public class PickupOptionsSubject {
    public Optional<?> value = Optional.empty();
    public final BehaviorSubject<Optional<?>> changes = BehaviorSubject.create();

    public void setValue(Optional<?> value) {
        this.value = value;
        changes.onNext(value);
    }
}
