package mvi;

import navigation.ScreenContext;

/**
 * A part that a flow attaches to its screen context for the app's lifetime, such as order
 * tracking.
 *
 * @param <S> the app state
 * @param <C> the app component
 */
public interface Middleware<S, C> {
    void attach(ScreenContext<S, C> context);

    /**
     * Takes the same context type as attach.
     */
    void detach(ScreenContext<S, C> context);
}
