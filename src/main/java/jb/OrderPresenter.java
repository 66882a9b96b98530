package jb;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

import events.Event;

import java.util.function.BiFunction;

/**
 * Base of a presenter whose parts build the events for its view with its event factory, from an
 * event type and a payload.
 *
 * @param <V> the view binder
 */
public abstract class OrderPresenter<V> extends BasePresenter<V> {
    /**
     * Makes a new Event from a type and a payload; all parts of this presenter share it.
     */
    public final BiFunction<Object, Object, Event> eventFactory = Event::new;

    public OrderPresenter(PresenterHost host) {
        super(host);
    }

    /**
     * Sends an event to the view binder; the same as {@link #post}.
     */
    public void emit(Object event) {
        // Throws ClassCastException unless the object is an Event.
        post((Event) event);
    }

    /**
     * How the screen enters, as a layout direction; when set, it gives the transition.
     */
    public layout.ViewContext.LayoutDirection layoutDirection;

    @Override
    public framework.LayoutDirectional.Transition getTransition() {
        // Each LayoutDirection name must match a framework Transition constant, or valueOf throws.
        return layoutDirection != null
                ? framework.LayoutDirectional.Transition.valueOf(layoutDirection.name())
                : super.getTransition();
    }

    /**
     * The app state of the presenter's host; the same as {@link #getActor()}.
     */
    public Object getState() {
        return host.getState();
    }

    /**
     * Leaves the screen; the same as {@link #close()}.
     */
    public void goBack() {
        close();
    }

    /**
     * The screen shows: after the base's start, {@link #onAttach()}.
     */
    @Override
    public void onStart() {
        // The base's start runs first, so onAttach sees the presenter already started.
        super.onStart();
        onAttach();
    }

    /**
     * Leaves the screen: {@link #onDetach()}, then the base's close. (While another screen covers
     * this one, the base's stop only drops the subscriptions, which the next start makes anew.)
     */
    @Override
    public void close() {
        // onDetach runs before the base close; swapping them would detach after the base has
        // closed.
        onDetach();
        super.close();
    }

    /**
     * Subscribes what the presenter shows; nothing by default.
     */
    public void onAttach() {
    }

    /**
     * Drops what {@link #onAttach()} subscribed and resets what the screen chose, when it is
     * left; nothing by default.
     */
    public void onDetach() {
    }

    @Override
    public void onAction(events.Action action) {
        // Forwards every action, so subclasses override handleAction rather than this.
        handleAction(action);
    }

    /**
     * Handles a user's action on the screen; nothing by default.
     */
    public void handleAction(events.Action action) {
    }
}
