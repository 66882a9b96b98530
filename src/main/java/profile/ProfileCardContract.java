package profile;

/**
 * The card of the user's profile on the personal-info screen.
 */
public interface ProfileCardContract {
}
