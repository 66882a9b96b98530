package app.registration.actions;

import events.Event;

/**
 * What the sign-in presenter tells the terms screen's binder; the binder handles the types by
 * ordinal, so their order matters.
 */
public class TermsAction extends Event {

    /**
     * The kinds of instruction, with their payloads.
     */
    public enum Type {
        /** Not handled by the binder. */
        UNUSED_0,
        /** Lock (true) the number and the terms box while the code screen is open, or unlock them. */
        TERMS_ACCEPTED,
        /** Fill the country and number (app.phone.PhoneNumber, or null to clear them). */
        SET_PHONE,
        /** Not handled by the binder. */
        UNUSED_3,
        /** Show an error text (String). */
        SHOW_ERROR,
        /** Enable or disable the request-code button (Boolean). */
        ENABLE_REQUEST_CODE,
        /** Show a refused input (app.validation.ValidationError). */
        VALIDATION_ERROR
    }

    /**
     * The payload type depends on the Type (see each constant). The binder switches on ordinals,
     * so add new types only at the end.
     */
    public TermsAction(Type type, Object payload) {
        super(type, payload);
    }
}
