package flow;

import android.app.Application;

import java.util.List;

import analytics.Analytics;

import app.wiring.PlatformComponents;

import framework.Actor;

import icons.IconSource;

import io.reactivex.Scheduler;

import mvi.Middleware;

import navigation.ScreenContext;

import persistence.ScreenStorage;

import retry.RetryPolicy;

import ui.FlowView;

/**
 * The app's flow: it builds the state, attaches the middlewares to it and shows it through its
 * view.
 *
 * @param <S> the app state
 * @param <C> the app component
 */
public abstract class Flow<S, C> {
    public final PlatformComponents platform;
    public final Analytics analytics;
    public final List<Middleware<S, C>> middlewares;
    public final IconSource icons;

    /**
     * Set by start(), along with component, context and view; null until start() runs.
     */
    public S state;
    public C component;
    public ScreenContext<S, C> context;
    public FlowView view;
    public RetryPolicy retryPolicy;

    public Flow(PlatformComponents platform, Analytics analytics, List<Middleware<S, C>> middlewares, IconSource icons) {
        this.platform = platform;
        this.analytics = analytics;
        this.middlewares = middlewares;
        this.icons = icons;
        // Binders and presenters find the app's icons through BaseFlow.
        app.views.BaseFlow.icons = icons;
    }

    public abstract FlowView buildView(Actor actor);

    public abstract Actor newState(Scheduler scheduler);

    /**
     * The flow's own default, which a flow may give.
     */
    public Object defaultConfig() {
        // Null means the flow gives no default of its own.
        return null;
    }

    public abstract RetryPolicy createRetryPolicy();

    /**
     * Builds the state on the scheduler, attaches every middleware in order and the view.
     */
    @SuppressWarnings("unchecked")
    public void start(Application application, Scheduler scheduler, C component) {
        // The retry policy is in place before newState runs.
        retryPolicy = createRetryPolicy();
        Actor actor = newState(scheduler);
        // The cast is unchecked, so an actor that is not an S fails only where it is used as one.
        state = (S) actor;
        this.component = component;
        context = new ScreenContext<>(state, component, new ScreenStorage(application));
        // Middlewares attach in list order, after the context exists and before the view is built.
        for (Middleware<S, C> middleware : middlewares) {
            middleware.attach(context);
        }
        // The view is built only once every middleware is attached.
        view = buildView(actor);
        view.attach(application);
    }
}
