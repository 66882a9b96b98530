package events;

/**
 * An event of the confirm screen.
 */
public class ConfirmEvent extends Event {

    /** What the confirm screen confirms. */
    public enum Mode {
        CONFIRM,
        DELETE
    }

    public ConfirmEvent(Mode mode) {
        // The mode is the event type, and the payload is always null.
        super(mode);
    }
}
