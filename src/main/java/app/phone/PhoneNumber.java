package app.phone;

/**
 * A phone number of a country.
 */
public interface PhoneNumber {

    /** The number in international E.164 form, e.g. "+96871234567", or null if it has none. */
    String getInternationalNumber();
}
