package presenters;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

import mvi.Middleware;

import navigation.ScreenContext;

/**
 * A middleware with a context and subscriptions that end when it is detached.
 *
 * @param <S> the app state
 * @param <C> the app component
 */
public abstract class ScreenPresenter<S, C> implements Middleware<S, C> {
    public final Context context;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public ScreenContext<S, C> screen;

    public ScreenPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attach(ScreenContext<S, C> screen) {
        // Holds only one screen at a time, so a later attach replaces it.
        this.screen = screen;
    }

    @Override
    public void detach(ScreenContext<S, C> screen) {
        // clear rather than dispose keeps the composite usable for subscriptions after the next
        // attach.
        subscriptions.clear();
        // screen is null from detach until the next attach.
        this.screen = null;
    }
}
