package contacttext;

import contact.ContactInfo;

import model.ContactType;

import strings.ScreenStrings;

/**
 * The labels of contacts.
 */
public final class ContactLabels {
    private ContactLabels() {
    }

    /**
     * The label of the contact's kind, or null for a missing contact.
     */
    public static String label(ScreenStrings strings, ContactInfo contact) {
        if (contact == null) {
            return null;
        }
        // Every type other than EMAIL, a null type included, gets the phone label.
        return contact.type == ContactType.EMAIL ? strings.emailContactText() : strings.phoneContactText();
    }
}
