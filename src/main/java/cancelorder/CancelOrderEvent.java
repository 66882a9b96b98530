package cancelorder;

import events.Event;

/**
 * What the cancel order presenter tells its screen: the reasons to offer (a list of
 * {@link CancelReason}) and the reason to write an email about ({@link CancelReason}).
 */
public class CancelOrderEvent extends Event {
    public enum Type {
        SHOW_REASONS,
        SEND_EMAIL
    }

    /**
     * The binder casts payloads by type, so a payload of the wrong kind fails there.
     */
    public CancelOrderEvent(Type type, Object payload) {
        super(type, payload);
    }
}
