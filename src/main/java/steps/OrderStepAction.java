package steps;

import action.Action;

/**
 * A user's action on the order summary, or a dialog's answer that asks the summary for a step;
 * the presenter switches on the type's ordinal.
 */
public class OrderStepAction extends Action {
    /**
     * The presenter switches on ordinals, so inserting or reordering constants changes which step
     * runs; add new ones at the end.
     */
    public enum Type {
        BACK,
        ADD_STOP,
        PICKUP,
        DESTINATION,
        SCROLL_SERVICE_CLASS,
        SERVICE_CLASS_CLICK,
        PAYMENT_TYPE,
        ARRIVAL_TIME,
        ORDER,
        ADD_CARD_AND_CONFIRM_ORDER,
        TOP_UP_WALLET,
        SELECT_CASH,
        FINISH_INTERNAL
    }

    public OrderStepAction(Type type, Object payload) {
        super(type, payload);
    }
}
