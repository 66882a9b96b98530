package events;

/**
 * What the promo code presenter tells its screen: show the close button as a cross (payload:
 * Boolean), or show an error (payload: its text, null to clear it).
 */
public class PromoCodeEvent extends Event {

    public enum Kind {
        SET_CLOSE_BUTTON_AS_CROSS,
        SHOW_ERROR
    }

    /**
     * Nothing ties the payload to the kind, so a mismatch surfaces only when the screen casts it.
     */
    public PromoCodeEvent(Kind kind, Object payload) {
        super(kind, payload);
    }
}
