package app.phone;

/**
 * A country a phone number can belong to.
 */
public interface Country {

    /** The country calling code with a plus, e.g. "+968". */
    String getPhoneCode();
}
