package steps;

import action.Action;

/**
 * A user's action on the order summary; the presenter switches on the type's ordinal.
 */
public class OrderStepAction extends Action {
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
        ADD_PAYMENT_METHOD,
        OPTIONS,
        SELECT_CASH,
        FINISH
    }

    public OrderStepAction(Type type, Object payload) {
        super(type, payload);
    }
}
