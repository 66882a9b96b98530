package actions;

import events.Action;

/**
 * A step the user takes while completing an order.
 */
public class OrderStepAction extends Action {

    /**
     * What the action asks for.
     */
    public enum Kind {
        ADD_CARD_AND_CONFIRM_ORDER,
        ADD_STOP,
        TOP_UP_WALLET,
        FINISH_INTERNAL,
        SELECT_CASH
    }

    /**
     * The steps of the payment-after-the-trip tables: the same values as {@link Kind}.
     */
    public static final class Step {
        public static final Kind TOP_UP_WALLET = Kind.TOP_UP_WALLET;
        public static final Kind FINISH_INTERNAL = Kind.FINISH_INTERNAL;
        public static final Kind SELECT_CASH = Kind.SELECT_CASH;

        private Step() {
        }
    }

    public OrderStepAction(Kind kind) {
        super(kind);
    }

    public OrderStepAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
