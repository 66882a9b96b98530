package app.viewstate;

import events.Event;

/**
 * What the coupon activation presenter tells its screen: whether activation is allowed
 * (payload: Boolean), or the error of a failed activation (payload: its status).
 */
public class CouponActivationViewState extends Event {

    /**
     * ALLOW_ACTIVATE carries a Boolean; SHOW_ERROR carries the failed activation's status.
     */
    public enum Type {
        ALLOW_ACTIVATE,
        SHOW_ERROR
    }

    /**
     * The payload's type depends on the type, as listed above.
     */
    public CouponActivationViewState(Type type, Object payload) {
        super(type, payload);
    }
}
