package reactive;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Keeps the subscriptions that are still running; a finished one is taken out.
 */
public class DisposableTracker {
    /**
     * Once dispose() is called, any subscription added here is disposed at once; clear() keeps it
     * usable.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
}
