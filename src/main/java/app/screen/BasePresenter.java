package app.screen;

import java.util.function.BiFunction;

import app.di.Component;
import app.host.PresenterHost;
import app.navigation.Transitions;
import app.order.AppGraph;
import app.settings.Settings;
import app.ui.ViewEvent;
import app.wiring.SystemEvent;

import core.CoreComponent;

import events.Action;
import events.Event;

import framework.LayoutDirectional;

/**
 * {@link app.presenter.BasePresenter} under the names that the pickup-time presenter
 * (app.delivery.TimePresenter) uses: it is injected from a {@link Component}, takes the user's
 * actions in {@link #onEvent}, hears of setting changes in {@link #onSettingChanged} and leaves in
 * the {@link #getDirection} direction.
 *
 * @param <V> the view binder
 */
public abstract class BasePresenter<V> extends app.presenter.BasePresenter<V> {

    /**
     * Makes the events that the presenter posts (see app.factory.StateFactories).
     */
    public BiFunction<Object, Object, Event> actionFactory;

    /**
     * The core services; their handler runs work on the UI thread.
     */
    public CoreComponent uiThread;

    /**
     * How the user left: EXIT when without a result.
     */
    public CloseMode closeMode = CloseMode.DEFAULT;

    /**
     * How the screen leaves; null for the default.
     */
    public Transitions.Direction direction;

    public BasePresenter(PresenterHost host) {
        super(host);
    }

    @Override
    public void inject(AppGraph graph) {
        // Set before the subclass's inject so the core services are ready there. The graph must be
        // an AppComponent.
        uiThread = ((app.order.AppComponent) graph).coreComponent;
        inject((Component) graph);
    }

    public abstract void inject(Component component);

    public Transitions.Direction getDirection() {
        return direction;
    }

    @Override
    public LayoutDirectional.Transition getTransition() {
        Transitions.Direction leaving = getDirection();
        // A direction's name must match a Transition constant, or valueOf throws. Without a
        // direction, the base transition applies.
        return leaving != null ? LayoutDirectional.Transition.valueOf(leaving.name()) : super.getTransition();
    }

    @Override
    public void onAction(Action action) {
        // Actions that are not ViewEvents are dropped.
        if (action instanceof ViewEvent) {
            onEvent((ViewEvent) action);
        }
    }

    public void onEvent(ViewEvent event) {
    }

    @Override
    public void onSystemEvent(SystemEvent.Type type) {
        // Each system event must share its name with a Settings.Key, or valueOf throws.
        onSettingChanged(Settings.Key.valueOf(type.name()));
    }

    public void onSettingChanged(Settings.Key setting) {
    }

    public enum CloseMode {
        DEFAULT,
        EXIT
    }
}
