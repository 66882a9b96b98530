package events;

/**
 * News about an app update, with the update as payload.
 */
public class UpdateEvent extends Event {

    /** What happened. */
    public enum Type {
        AVAILABLE_SHOW_APP_UPDATE
    }

    /**
     * The update is passed as an untyped Object, and the receiver casts it back.
     */
    public UpdateEvent(Type type, Object payload) {
        super(type, payload);
    }
}
