package app.actions;

import events.Event;

/**
 * What the promos presenter tells its screen: the coupons, the referrals (payload: a collection
 * each), and the app's name and link for the share text (payload: String).
 */
public class CouponsAction extends Event {

    /**
     * SET_APP_NAME and SET_APP_LINK each carry a String; the other two carry a collection.
     */
    public enum Type {
        SHOW_COUPONS,
        SHOW_REFERRALS,
        SET_APP_NAME,
        SET_APP_LINK
    }

    public CouponsAction(Type type, Object payload) {
        super(type, payload);
    }
}
