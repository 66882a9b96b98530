package app.phone;

import eb.Renderable;

/**
 * A phone number of a country.
 */
public interface PhoneNumber {

    /** The number in international E.164 form, e.g. "+96871234567", or null if it has none. */
    String getInternationalNumber();

    /** The country's flag for the sign-in screen's country image, or null when there is none. */
    default Renderable<?> country() {
        // Implementations without a flag keep this default, so callers must handle null.
        return null;
    }

    /** The text of the sign-in screen's country-code button: the calling code, e.g. "+968". */
    String number();
}
