package app.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Adds each subscription it is given to the collection, so that it is disposed with it.
 */
public final class DisposableCollector implements Consumer<Disposable> {
    public final CompositeDisposable disposables;

    public DisposableCollector(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    public void accept(Disposable disposable) {
        // Suits doOnSubscribe: each new subscription joins the collection, and disposing the
        // collection ends them all.
        disposables.add(disposable);
    }
}
