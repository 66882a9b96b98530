package app.actions;

import events.Action;

/**
 * What the user does on the coupon activation screen: leave it, edit the code (payload: the
 * text), or activate the code.
 */
public class CouponActivationAction extends Action {

    public enum Type {
        EXIT,
        CODE_CHANGED,
        ACTIVATE
    }

    /**
     * Only CODE_CHANGED carries a payload, the text; the other types carry none.
     */
    public CouponActivationAction(Type type, Object payload) {
        super(type, payload);
    }
}
