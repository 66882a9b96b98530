package app.registration.events;

import events.Action;

/**
 * What the user did on the sign-in screen, for its presenter.
 */
public class TermsEvent extends Action {

    /**
     * The kinds of user event; the payload is the value the user entered, if any.
     */
    public enum Type {
        EXIT,
        NATIONAL_NUMBER_CHANGED,
        AGREE_WITH_TERMS,
        SHOW_TERMS,
        REQUEST_CODE,
        SHOW_COMPANY_INFO
    }

    /**
     * The type must be a TermsEvent.Type, because the presenter casts it and any other type throws
     * there.
     */
    public TermsEvent(Object type, Object payload) {
        super(type, payload);
    }
}
