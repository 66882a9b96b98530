package contracts;

import events.Event;

/**
 * The presenter's event that sets the mode of a two-mode switch; the payload is the {@link Mode}.
 */
public class ModeEvent extends Event {

    /**
     * The two modes.
     */
    public enum Mode {
        FIRST,
        SECOND
    }

    public ModeEvent(Object type, Mode mode) {
        // The mode travels as the payload, so listeners cast it back to Mode.
        super(type, mode);
    }
}
