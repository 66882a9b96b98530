package actions;

/**
 * A step that a dialog asks the order summary for: the summary's own action (see
 * {@link steps.OrderStepAction}), under the names the dialogs use.
 */
public class OrderStepAction extends steps.OrderStepAction {

    /**
     * What the action asks for.
     */
    public static final class Kind {
        /**
         * Aliases, not new values: each is the summary's own Type constant, so comparing under
         * either name matches.
         */
        public static final Type ADD_CARD_AND_CONFIRM_ORDER = Type.ADD_CARD_AND_CONFIRM_ORDER;
        public static final Type ADD_STOP = Type.ADD_STOP;

        private Kind() {
        }
    }

    /**
     * The steps of the payment tables (app.mapping2).
     */
    public static final class Step {
        public static final Type TOP_UP_WALLET = Type.TOP_UP_WALLET;
        public static final Type FINISH_INTERNAL = Type.FINISH_INTERNAL;
        public static final Type SELECT_CASH = Type.SELECT_CASH;

        private Step() {
        }
    }

    public OrderStepAction(Type kind) {
        // Dialog steps carry no payload.
        super(kind, null);
    }
}
