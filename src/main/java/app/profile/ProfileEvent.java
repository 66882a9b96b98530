package app.profile;

/**
 * An event of the profile screens: its type and an optional payload.
 */
public final class ProfileEvent {
    public final Type type;
    public final Object payload;

    public ProfileEvent(Type type) {
        // With no payload given, the payload is null.
        this(type, null);
    }

    public ProfileEvent(Type type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /** What happened. */
    public enum Type {
        PHONE_INPUT_COMPLETED,
        EMERGENCY_PHONE_INPUT_COMPLETED,
        CONFIRM_DELETE_PROFILE
    }
}
