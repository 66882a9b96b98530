package commands;

import events.Event;

/**
 * What the trip complete presenter tells its screen: the payment status (payload: a pair of its
 * style and the trip), the route (payload: its stops), the rating (payload: Integer), and to ask
 * for a store review.
 */
public class TripCompleteCommand extends Event {
    public enum Type {
        SHOW_PAYMENT_STATUS,
        SHOW_ROUTE,
        SHOW_RATING,
        LAUNCH_STORE_REVIEW
    }

    /**
     * Payloads must match the screen's casts: a Pair whose first element is a style for the
     * status, a list of Stop for the route.
     */
    public TripCompleteCommand(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * For LAUNCH_STORE_REVIEW, which needs no payload.
     */
    public TripCompleteCommand(Type type) {
        super(type);
    }
}
