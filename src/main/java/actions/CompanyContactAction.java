package actions;

import events.Action;

/**
 * A choice in a dialog about contacting the company: leave it, mail or call the company, or cancel
 * the order with its fee.
 */
public class CompanyContactAction extends Action {

    /**
     * What the action asks for.
     */
    public enum Kind {
        EXIT,
        MAIL_TO_COMPANY,
        CALL_TO_COMPANY,
        CANCEL_ORDER_WITH_CONFIRMED_FEE
    }

    /**
     * For choices that need no payload; the second constructor carries what a choice needs.
     */
    public CompanyContactAction(Kind kind) {
        super(kind);
    }

    public CompanyContactAction(Kind kind, Object payload) {
        super(kind, payload);
    }
}
