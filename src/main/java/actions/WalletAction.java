package actions;

import events.Action;

/**
 * What the user does on the wallet top-up by card screen: go back, or confirm the top-up
 * (payload: the amount as a Double).
 */
public class WalletAction extends Action {

    public enum Type {
        BACK,
        RECHARGE
    }

    /**
     * RECHARGE carries the amount as a Double.
     */
    public WalletAction(Type type, Object payload) {
        super(type, payload);
    }
}
