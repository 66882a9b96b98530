package app.service;

import events.Event;

import java.util.function.BiFunction;

/**
 * The service details screen's presenter: builds commands with {@code eventFactory} and sends
 * them with {@link #emit(Event)}.
 */
public abstract class ServiceDetailsPresenter {
    /**
     * Defaults to Event's two-argument constructor. It is public and not final, so it can be
     * replaced.
     */
    public BiFunction<Object, Object, Event> eventFactory = Event::new;

    public abstract void emit(Event event);
}
