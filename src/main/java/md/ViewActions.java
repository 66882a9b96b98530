package md;

import java.util.function.BiFunction;

import aj.OrderViewAction;

import events.Event;

/**
 * Makes the home screen's events from an event type and its payload.
 */
public final class ViewActions {
    /**
     * The type must be an OrderViewAction.Type, or the cast fails when the event is made.
     */
    public static final BiFunction<Object, Object, Event> FACTORY =
            (type, payload) -> new OrderViewAction((OrderViewAction.Type) type, payload);

    private ViewActions() {
    }
}
