package aj;

import events.Event;

/**
 * A notice about the order that the trip's presenter sends its screen.
 */
public class OrderNotification extends Event {
    /**
     * The notice kinds.
     */
    public enum Type {
        /** Payload: {@link OrderInfo.Cancellation}, the order that was cancelled. */
        NOTIFY_ORDER_CANCELLED
    }

    /**
     * The payload for NOTIFY_ORDER_CANCELLED must be a Cancellation; not checked here.
     */
    public OrderNotification(Type type, Object payload) {
        super(type, payload);
    }
}
