package actions;

import events.Action;

/**
 * What the user does with the list of recent orders.
 */
public class RecentOrdersAction extends Action {

    /** The operations on a recent order. */
    public enum Operation {
        REMOVE_RECENT_ORDER
    }

    public RecentOrdersAction(Operation operation) {
        // The operation alone is the action's type; there is no payload.
        super(operation);
    }
}
