package io.reactivex.disposables;

/**
 * RxJava 2's Disposable under the name the first commit gives it (io.reactivex.disposables.c_2):
 * it disposes the subscription it wraps.
 */
public final class c_2 implements Disposable {
    public final Disposable disposable;

    public c_2(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
