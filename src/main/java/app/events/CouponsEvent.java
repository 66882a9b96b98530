package app.events;

import events.Action;

/**
 * What the user does on the promos screen: leave it or add a promo code.
 */
public class CouponsEvent extends Action {

    public enum Type {
        EXIT,
        ADD_PROMO
    }

    /**
     * Made without a payload; the type alone says what the user did.
     */
    public CouponsEvent(Type type) {
        super(type);
    }
}
