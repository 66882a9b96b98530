package events;

/**
 * A presenter's event whose payload is an on/off value (Boolean).
 */
public class ToggleEvent extends Event {
    /**
     * Boxed, so a null passes through and throws when the receiver unboxes it.
     */
    public ToggleEvent(Object type, Boolean on) {
        super(type, on);
    }
}
