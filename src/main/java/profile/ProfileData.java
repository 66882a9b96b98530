package profile;

/**
 * The profile of the signed-in user.
 */
public class ProfileData {
    public final String name;
    public final String email;

    /**
     * Both values are kept as given, and null is not checked.
     */
    public ProfileData(String name, String email) {
        this.name = name;
        this.email = email;
    }
}
