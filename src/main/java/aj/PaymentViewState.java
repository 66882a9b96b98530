package aj;

import events.Event;

/**
 * What a card payment presenter tells its screen: whether a payment is in progress (payload:
 * Boolean).
 */
public class PaymentViewState extends Event {
    public enum Property {
        SHOW_PROGRESS
    }

    /**
     * The payload for SHOW_PROGRESS must be a Boolean; not checked here.
     */
    public PaymentViewState(Property property, Object payload) {
        super(property, payload);
    }
}
