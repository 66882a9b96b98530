package app.host;

import java.util.function.Supplier;

import app.presenter.BasePresenter;

import io.reactivex.Maybe;

/**
 * What presenters live in: the app state, its component, and the screen stack on which a
 * presenter opens another one.
 *
 * @param <S> the app state
 * @param <C> the app component
 */
public interface PresenterHost<S, C> {
    /**
     * The app state, of type S, that presenters read.
     */
    S getState();

    /**
     * The app component, of type C.
     */
    C getComponent();

    /**
     * Opens the presenter that the supplier makes, above {@code from}; the result emits when the
     * opened presenter finishes with a result (mapped by {@code callback} when it is a function),
     * and completes empty when it closes without one.
     */
    <R> Maybe<R> present(BasePresenter<?> from, Supplier<?> supplier, Object callback);

    /**
     * Closes every open screen and opens the presenter that the supplier makes in their place, as
     * when the user's session ends.
     */
    void restart(Supplier<? extends BasePresenter<?>> supplier);
}
