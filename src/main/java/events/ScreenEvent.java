package events;

/**
 * An event that a screen sends about itself, with its type and payload.
 */
public final class ScreenEvent extends Event {

    public ScreenEvent(Type type, Object payload) {
        super(type, payload);
    }

    /** The kind of screen event. */
    public enum Type {
        /**
         * The only type, so what the event means rests entirely on its payload.
         */
        CUSTOM
    }
}
