package cancelorder;

import events.Action;

/**
 * What the user does on the cancel order screen: picks a reason (payload: the
 * {@link CancelReason}).
 */
public class CancelOrderAction extends Action {
    public enum Type {
        PICK_REASON
    }

    /**
     * The binder builds one from each tapped row's reason.
     */
    public CancelOrderAction(Type type, Object payload) {
        super(type, payload);
    }
}
