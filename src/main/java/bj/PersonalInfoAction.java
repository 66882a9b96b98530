package bj;

import events.Action;

/**
 * What the user did on the personal-info screen; it travels inside a {@link yb.ScreenAction} of
 * type CUSTOM.
 */
public class PersonalInfoAction extends Action {
    /**
     * The action types, in the order the personal-info presenter switches on.
     */
    public enum Type {
        /** Save tapped. */
        SAVE,
        /** Done on the keyboard; saves too. */
        KEYBOARD_DONE,
        /** Back. */
        CANCEL,
        /** Payload: String, the referral code as typed. */
        CHANGE_REFERRAL_CODE,
        /** The accepted referral code was acknowledged; leaves the screen. */
        REFERRAL_CODE_ACCEPTED,
        /** Delete profile tapped. */
        DELETE_PROFILE
    }

    public PersonalInfoAction(Type type, Object payload) {
        super(type, payload);
    }

    public PersonalInfoAction(Type type) {
        super(type);
    }
}
