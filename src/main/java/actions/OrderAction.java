package actions;

import events.Action;

/**
 * What the user asked for an order from its help screen.
 */
public class OrderAction extends Action {

    /** The requests. */
    public enum Type {
        CANCEL_ORDER,
        REPORT_PROBLEM
    }

    public OrderAction(Type type) {
        // No payload: the type alone names the request.
        super(type);
    }
}
