package app.events;

import events.Action;

/**
 * What the user does on the pickup-time screen: leave it, book the picked time, turn the wheel
 * (payload: the picked time, Long), or reset to the default time.
 */
public class TimeEvent extends Action implements app.ui.ViewEvent {

    public enum Type {
        EXIT,
        BOOK,
        TIME_CHANGED,
        RESET
    }

    /**
     * The type must be a TimeEvent.Type, or the cast throws. The payload is a Long for
     * TIME_CHANGED.
     */
    public TimeEvent(Object type, Object payload) {
        super((Type) type, payload);
    }
}
