package app.phone;

/**
 * A phone number as the user typed it.
 */
public interface PhoneInput {
    /**
     * The raw typed text, before any parsing into a PhoneNumber.
     */
    String value();
}
