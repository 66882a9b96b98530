package actions;

import events.Action;

/**
 * A choice about an order's pickup time or stop; the payload is what the choice needs (for
 * PICK_NEW_OR_OLD_TIME whether the new time is taken, for SET_STOP_POINT the chosen point).
 */
public class PickupTimeAction extends Action {

    /**
     * What the action asks for.
     */
    public enum Kind {
        EXIT_BACK,
        PICK_NEW_OR_OLD_TIME,
        PICKUP_TIME,
        CANCEL_CONFIRMED,
        SET_STOP_POINT
    }

    public PickupTimeAction(Kind kind) {
        super(kind);
    }

    /**
     * For PICK_NEW_OR_OLD_TIME the payload says whether the new time is taken; for SET_STOP_POINT
     * it is the point.
     */
    public PickupTimeAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
