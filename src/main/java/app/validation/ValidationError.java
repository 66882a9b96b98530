package app.validation;

/**
 * A refused input, by code; code 3 is a phone number that is not valid, which the sign-in screen
 * shows under the number. The message is the service's own text, if it gave one.
 */
public class ValidationError {
    /**
     * ValidationMessages picks the invalid-phone text by this code when no message came.
     */
    public static final int INVALID_PHONE_NUMBER = 3;

    public final int code;
    public final String message;

    public ValidationError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
