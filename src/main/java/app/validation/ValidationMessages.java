package app.validation;

import android.content.res.Resources;

/**
 * The texts that show a validation error to the user.
 */
public final class ValidationMessages {
    private ValidationMessages() {
    }

    /**
     * The service's message if it gave one, else a text for the code.
     */
    public static String message(ValidationError error, Resources resources) {
        // Only null is checked, so an empty message still wins over the code's text.
        if (error.message != null) {
            return error.message;
        }
        return error.code == ValidationError.INVALID_PHONE_NUMBER ? "Invalid phone number" : "Something went wrong";
    }

    /**
     * Every error gets the same title.
     */
    public static String title(ValidationError error, Resources resources) {
        return "Error";
    }
}
