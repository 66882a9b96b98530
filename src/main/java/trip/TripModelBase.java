package trip;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The model of a trip screen: publishes the screen's state, taken from an initial stream and a
 * change stream once bound.
 *
 * @param <S> the screen's state
 */
public abstract class TripModelBase<S> {
    /**
     * The last state, then each new one.
     */
    public final BehaviorSubject<S> state = BehaviorSubject.create();

    /**
     * Publishes the states of both streams as they come, on the scheduler.
     */
    protected void bind(Observable<S> initial, Observable<S> changes, Scheduler scheduler) {
        // Calling bind again subscribes again, and both subscriptions feed state; new subscribers
        // to state get the last state first.
        Observable.merge(initial, changes).observeOn(scheduler).subscribe(state::onNext);
    }
}
