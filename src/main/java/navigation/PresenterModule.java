package navigation;

import app.host.PresenterHost;

/**
 * A module through which presenters open other screens: the host that the presenters it builds
 * live in, the host that shows them, and the app component.
 *
 * @param <S> the app state
 * @param <C> the app component
 */
public abstract class PresenterModule<S, C> {
    /**
     * Handed to the presenters that the module builds.
     */
    public final PresenterHost<S, C> context;
    /**
     * Opens the presenters that the module builds.
     */
    public final PresenterHost<S, C> host;
    /**
     * The app component the module was built with, passed on as given.
     */
    public final C component;

    /**
     * context and host have the same type, so swapping these two arguments still compiles; context
     * comes first.
     */
    public PresenterModule(PresenterHost<S, C> context, PresenterHost<S, C> host, C component) {
        this.context = context;
        this.host = host;
        this.component = component;
    }
}
