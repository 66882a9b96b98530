package model;

/**
 * How the customer is reached: name and phone number.
 */
public class Contact {
    public final String name;
    public final String phone;

    /**
     * Name and phone are kept as given; neither is checked or formatted here.
     */
    public Contact(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
