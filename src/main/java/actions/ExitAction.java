package actions;

import events.Action;

/**
 * A request to leave a screen.
 */
public class ExitAction extends Action {

    /**
     * What the action asks for.
     */
    public enum Kind {
        EXIT,
        /**
         * The promo code was edited (payload: the text).
         */
        CODE_CHANGED,
        /**
         * The promo code was confirmed.
         */
        CONFIRM
    }

    public ExitAction(Kind kind) {
        super(kind);
    }

    /**
     * The payload form is for CODE_CHANGED, whose payload is the edited text.
     */
    public ExitAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
