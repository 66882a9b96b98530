package viewevents;

import events.Action;

/**
 * What the user does on the ride options screen: leave it, clear the choices, apply them, or
 * toggle one option (payload: the RideOption).
 */
public class OptionsEvent extends Action {

    public enum Type {
        EXIT,
        RESET,
        APPLY,
        TOGGLE
    }

    /**
     * For TOGGLE the payload is the RideOption the user tapped.
     */
    public OptionsEvent(Type type, Object payload) {
        super(type, payload);
    }
}
