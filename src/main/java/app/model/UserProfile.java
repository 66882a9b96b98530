package app.model;

/**
 * The signed-in user's profile as the app shows it.
 */
public class UserProfile {
    public final String name;
    public final String email;
    public final String phone;

    /**
     * The address of the user's photo, or null when there is none.
     */
    public String photo;

    /**
     * photo is not a constructor argument; it stays null until it is set afterwards.
     */
    public UserProfile(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }
}
