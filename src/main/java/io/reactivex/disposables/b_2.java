package io.reactivex.disposables;

/**
 * RxJava 2's CompositeDisposable under the name the first commit gives it
 * (io.reactivex.disposables.b_2): its short method names act on the CompositeDisposable it wraps.
 */
public final class b_2 {
    public final CompositeDisposable composite;

    public b_2(CompositeDisposable composite) {
        this.composite = composite;
    }

    /** addAll */
    public boolean d(Disposable... disposables) {
        return composite.addAll(disposables);
    }
}
