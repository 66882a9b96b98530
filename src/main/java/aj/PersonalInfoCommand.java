package aj;

import events.Event;

/**
 * What the personal-info presenter tells its screen; it travels inside a
 * {@link ya.ScreenCommand} of type CUSTOM.
 */
public class PersonalInfoCommand extends Event {
    /**
     * The command kinds.
     */
    public enum Type {
        /** Payload: {@link SetReferralCodeParams}. */
        SET_REFERRAL_CODE,
        /** Payload: Boolean, whether the delete-profile button shows. */
        ALLOW_DELETE_PROFILE,
        /** Payload: Boolean, whether the title shows. */
        SHOW_TITLE,
        /** Payload: Boolean, whether the phone can be edited. */
        ALLOW_EDIT_PHONE,
        /** Payload: Boolean, whether back shows as a cross. */
        SET_BACK_BUTTON_AS_CROSS,
        /** Payload: Boolean, whether the emergency phone can be edited. */
        ALLOW_EDIT_EMERGENCY_PHONE,
        /** No payload. */
        REQUEST_FOCUS_ON_EMAIL,
        /** Payload: Boolean, whether the progress shows. */
        SHOW_PROGRESS,
        /** Payload: {@link orders.ReferralResult}, the accepted referral code. */
        SHOW_REFERRAL_CODE_SUCCESS,
        /** Payload: Throwable, why the backend refused the referral code. */
        SHOW_REFERRAL_CODE_ERROR,
        /** Payload: Boolean, whether the keyboard shows. */
        SET_KEYBOARD_VISIBLE,
        /** Payload: {@link app.model.UserProfile}, the profile the fields start from. */
        SHOW_PROFILE,
        /** Payload: Boolean, whether the name field shows that a name is needed. */
        SHOW_NAME_ERROR,
        /** Payload: Boolean, whether the email field shows that the email is not valid. */
        SHOW_EMAIL_ERROR
    }

    /**
     * The payload must be of the type the kind's doc names; nothing checks it here. The command
     * travels inside a ScreenCommand of type CUSTOM.
     */
    public PersonalInfoCommand(Type type, Object payload) {
        super(type, payload);
    }

    /**
     * For kinds that carry no payload, such as REQUEST_FOCUS_ON_EMAIL.
     */
    public PersonalInfoCommand(Type type) {
        super(type);
    }

    /**
     * The referral code field: whether it shows, and the code in it.
     */
    public static class SetReferralCodeParams {
        public final boolean visible;
        public final String code;

        /**
         * Both values travel together, so one command sets whether the field shows and what it
         * holds.
         */
        public SetReferralCodeParams(boolean visible, String code) {
            this.visible = visible;
            this.code = code;
        }
    }
}
