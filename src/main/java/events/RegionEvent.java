package events;

/**
 * A request about the phone region of the sign-in screen.
 */
public class RegionEvent extends Event {

    /** What is asked. */
    public enum Type {
        SELECT_REGION
    }

    public RegionEvent(Type type) {
        // The type is the whole message, and the payload is always null.
        super(type);
    }
}
