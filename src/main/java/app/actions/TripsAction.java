package app.actions;

import events.Event;

/**
 * What the trips presenter tells its screen: the trips to show (payload: a list of pairs of
 * section and its trip items), whether a page is loading (payload: Boolean), or to call a number
 * (payload: the number).
 */
public class TripsAction extends Event {

    public enum Type {
        SHOW_TRIPS,
        SHOW_PROGRESS,
        CALL
    }

    /**
     * SHOW_TRIPS carries the section and item pairs, SHOW_PROGRESS a Boolean, and CALL the number.
     */
    public TripsAction(Type type, Object payload) {
        super(type, payload);
    }
}
