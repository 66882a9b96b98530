package location;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * What location access lacks (see {@link LocationAccess#current()}) as a stream that can run an
 * action once it has ended.
 */
public final class AccessStream {
    public final Observable<LocationAccess.Response> source;

    public AccessStream(Observable<LocationAccess.Response> source) {
        this.source = source;
    }

    /**
     * The same stream, running the action once it has completed.
     */
    public AccessStream withAction(Action action) {
        // A new stream is returned and this one is left as it was. The action runs on completion
        // for each subscriber, and never when the source ends with an error.
        return new AccessStream(source.doOnComplete(action));
    }

    public Disposable subscribe(Consumer<? super LocationAccess.Response> consumer) {
        // Only emissions are handled here; with no error consumer, an error goes to RxJava's
        // global error handler.
        return source.subscribe(consumer);
    }
}
