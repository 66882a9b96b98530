package app.lookup;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Runs a lookup for each request: the latest request replaces a running one, each result goes to
 * the listener, and {@link #setState(String)} records where the lookup stands.
 */
public abstract class BaseLookupController implements LookupHost {
    /**
     * Replays the latest state to each new subscriber.
     */
    public final BehaviorSubject<String> state = BehaviorSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The results of one request. */
    public abstract Observable loadHistory(Object request);

    public void bind(Observable<?> requests, Observable<?> events, LookupListener listener) {
        // switchMap disposes the lookup for the previous request when a new one arrives, so a
        // stale result never reaches the listener.
        disposables.add(requests.switchMap(this::loadHistory).subscribe(listener::onResult));
        disposables.add(events.subscribe(listener::onUpdate));
    }

    @Override
    public void setState(String value) {
        state.onNext(value);
    }

    public void release() {
        // clear() disposes the subscriptions but keeps the container usable, so bind can run
        // again.
        disposables.clear();
    }
}
