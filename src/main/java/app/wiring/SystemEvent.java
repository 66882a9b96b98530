package app.wiring;

/**
 * A change of the device's settings that screens may have to follow.
 */
public final class SystemEvent {

    public enum Type {
        TIMEZONE
    }

    /**
     * Only holds Type; never created.
     */
    private SystemEvent() {
    }
}
