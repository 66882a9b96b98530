package app.viewstate;

import events.Event;

/**
 * What the SOS presenter tells its screen: the main number and the secondary number (payload:
 * String), and the start of the countdown (payload: its length in milliseconds, Long).
 */
public class SosViewState extends Event {

    /**
     * The two number types carry a String; START_TIMER carries the countdown's length in
     * milliseconds as a Long.
     */
    public enum Type {
        SET_MAIN_NUMBER,
        SET_SECONDARY_NUMBER,
        START_TIMER
    }

    public SosViewState(Type type, Object payload) {
        super(type, payload);
    }
}
