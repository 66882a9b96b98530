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
        DELETE_PROFILE,
        /** Payload: String, the name as typed. */
        CHANGE_NAME,
        /** Payload: String, the email as typed. */
        CHANGE_EMAIL,
        /** Payload: String, the phone number as typed. */
        CHANGE_PHONE,
        /** Payload: String, the emergency phone number as typed. */
        CHANGE_EMERGENCY_PHONE,
        /** Payload: {@link eb.Renderable}, the photo the user took or picked. */
        CHANGE_PHOTO,
        /** Log out tapped. */
        LOG_OUT
    }

    /**
     * For the CHANGE_ types, whose payload is the typed text or, for CHANGE_PHOTO, the photo.
     */
    public PersonalInfoAction(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * For the types without payload: SAVE, KEYBOARD_DONE, CANCEL, REFERRAL_CODE_ACCEPTED,
     * DELETE_PROFILE and LOG_OUT.
     */
    public PersonalInfoAction(Type type) {
        super(type);
    }
}
