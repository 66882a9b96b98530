package app.model;

/**
 * The ways to reach the taxi company's support that the app knows; any of them may be null or
 * empty.
 */
public class SupportContacts {
    public String website;
    public String email;
    public String phone;
    public String chatUrl;
    public String facebookUrl;
    public String twitterUrl;
    public String instagramUrl;
    /**
     * Every field starts as null; show a contact only when it is set and not empty.
     */
    public String whatsappNumber;
}
