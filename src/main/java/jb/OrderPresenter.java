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
    public final BiFunction<Object, Object, Event> eventFactory = Event::new;

    public OrderPresenter(PresenterHost host) {
        super(host);
    }
}
