package actions;

import events.Action;

/**
 * What the user did on the pickup-details screen. SUBMIT_PICKUP_DETAILS carries the
 * {@link aj.FormEvent.DefaultDetails} typed in.
 */
public class ProfileAction extends Action {

    /**
     * The action types, in the order the pickup-details presenter switches on.
     */
    public enum ProfileActionType {
        /**
         * Keep this order: the pickup-details presenter switches on it; add new types at the end.
         */
        EXIT,
        SUBMIT_PICKUP_DETAILS,
        /** The user asked to delete the account. */
        DELETE_ACCOUNT,
        /** The user finished typing the name. */
        NAME_INPUT_COMPLETED,
        /** The referral code changed; the payload is the new code or null. */
        REFERRAL_CODE_CHANGED,
        /** The referral code was refused; the payload is the code. */
        SHOW_REFERRAL_CODE_ERROR
    }

    public ProfileAction(Object type) {
        super(type);
    }

    /**
     * SUBMIT_PICKUP_DETAILS passes the typed details as the payload.
     */
    public ProfileAction(Object type, Object payload) {
        super(type, payload);
    }
}
