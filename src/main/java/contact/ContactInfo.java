package contact;

import model.ContactType;

/**
 * A way to reach the user: its type and its value (the address or number).
 */
public class ContactInfo {
    public final ContactType type;
    /**
     * Held as given, untrimmed. How it is read depends on type.
     */
    public final String value;

    public ContactInfo(ContactType type, String value) {
        this.type = type;
        this.value = value;
    }
}
