package app.actions;

import events.Action;

/**
 * What the user does on the SOS screen: cancel the countdown, or tap a number (payload: the
 * number as a String).
 */
public class SosAction extends Action {

    public enum Type {
        CANCEL,
        NUMBER_TAP
    }

    /**
     * For NUMBER_TAP the payload is a String; CANCEL carries none.
     */
    public SosAction(Type type, Object payload) {
        super(type, payload);
    }
}
