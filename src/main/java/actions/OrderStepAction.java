package actions;

import events.Action;

/**
 * A step the user takes while completing an order.
 */
public class OrderStepAction extends Action {

    /**
     * What the action asks for.
     */
    public enum Kind {
        ADD_CARD_AND_CONFIRM_ORDER,
        ADD_STOP
    }

    public OrderStepAction(Kind kind) {
        super(kind);
    }

    public OrderStepAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
