package actions;

import events.Action;

/**
 * What the user does on the trip payment screen: pick a card, pay by card, open the trip's
 * information, SOS, or enter the card's CVV (payload: the text).
 */
public class TripPaymentAction extends Action {
    public enum Type {
        PICK_CARD,
        PAY_BY_CARD,
        TRIP_INFO,
        SOS,
        CVV
    }

    /**
     * CVV carries the entered text as its payload.
     */
    public TripPaymentAction(Type type, Object payload) {
        super(type, payload);
    }
}
