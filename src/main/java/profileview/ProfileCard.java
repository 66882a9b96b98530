package profileview;

import android.app.Activity;

import profile.ProfileCardContract;

/**
 * The card of the user's profile on the personal-info screen.
 */
public class ProfileCard implements ProfileCardContract {
    /**
     * The activity whose personal-info screen holds the card.
     */
    public final Activity activity;

    public ProfileCard(Activity activity) {
        this.activity = activity;
    }
}
