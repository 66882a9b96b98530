package contact;

import model.ContactType;

/**
 * A way to reach the company's support: an email address, a phone number or a web page, with the
 * name it is listed under (null shows the value itself).
 */
public class ContactItem {
    public final ContactType type;
    /**
     * Trimmed and never blank when GetInTouchPresenter builds it.
     */
    public final String value;
    /**
     * Contact rows show value when this is null. Social rows always show the name.
     */
    public final String name;

    public ContactItem(ContactType type, String value, String name) {
        this.type = type;
        this.value = value;
        this.name = name;
    }
}
