package events;

/**
 * A message between a screen's presenter and its view binder: a type (usually an enum constant)
 * and a payload.
 */
public class Event {
    public final Object type;
    public final Object payload;

    public Event(Object type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * For events whose type says everything; the payload is null.
     */
    public Event(Object type) {
        this(type, null);
    }
}
