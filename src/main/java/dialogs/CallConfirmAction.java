package dialogs;

import events.Action;

/**
 * The user's answer to the question whether to make a call.
 */
public class CallConfirmAction extends Action {

    /**
     * What the action asks for.
     */
    public enum Kind {
        /**
         * The only kind; the base Action receives it as the action's kind.
         */
        CONFIRM_CALL
    }

    public CallConfirmAction(Kind kind) {
        super(kind);
    }

    public CallConfirmAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
