/*
 * Robolectric tests for the personal-info screen. They cover showing and saving the profile on the
 * backend, refusing a blank name or a bad email, checking a referral code against the backend and
 * logging out. openUserInfo does all of the setup and fills the app, host and backend fields, so
 * each test calls it first. A save is a click on the toolbar's right icon followed by a looper
 * idle, and each test then reads the backend, the app state and whether the screen is finishing.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import app.delivery.ReferralPresenter;
import app.model.UserProfile;

import backend.Backend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.AppView;
import core.CoreModules;

import framework.LayoutDirectional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerUserInfoTest {

    private static final String USER = "2015550123";

    private PassengerApp app;
    private AppView host;
    private Backend backend;

    /**
     * Signed-in start on the home screen, then the personal-info screen as the profile menu opens
     * it; a user whose profile is not finished yet sees the referral code field.
     */
    private PassengerUserInfoActivity openUserInfo(boolean profileFinished) {
        app = SignedIn.app();
        app.order.AppComponent component = SignedIn.signIn(USER);
        backend = ((CoreModules) component.coreComponent).backend;
        UserProfile profile = new UserProfile("Ann", "ann@example.com", USER);
        ((AppState) app.flow.state).userProfile = profile;
        PassengerMainActivity main = SignedIn.home();
        component.userSession().loggedIn = profileFinished;
        host = SignedIn.host();
        return SignedIn.present(main, () -> new ReferralPresenter(host, profile, false, false, true, false, false,
                LayoutDirectional.Transition.LEFT_TO_RIGHT, LayoutDirectional.Transition.RIGHT_TO_LEFT, false),
                PassengerUserInfoActivity.class);
    }

    /**
     * Sets the text directly, with no focus or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void save(Activity activity) {
        activity.findViewById(R.id.toolbar_icon_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProfileIsShownAndSavedOnTheBackend() {
        PassengerUserInfoActivity userInfo = openUserInfo(true);
        assertEquals("Ann", ((EditText) userInfo.findViewById(R.id.user_info_name)).getText().toString());
        assertEquals("ann@example.com", ((EditText) userInfo.findViewById(R.id.user_info_email)).getText().toString());

        type(userInfo, R.id.user_info_name, "Ann Lee");
        type(userInfo, R.id.user_info_email, "ann.lee@example.com");
        save(userInfo);

        // Reading the backend directly shows the save went through the backend and not only into
        // the app state; the lookup returns null while nothing has been saved.
        UserProfile saved = backend.profile.profile(USER);
        assertEquals("Ann Lee", saved.name);
        assertEquals("ann.lee@example.com", saved.email);
        assertEquals("Ann Lee", ((AppState) app.flow.state).userProfile.name);
        assertTrue(userInfo.isFinishing());
    }

    @Test
    public void anEmptyNameOrABadEmailIsRefused() {
        PassengerUserInfoActivity userInfo = openUserInfo(true);
        EditText name = userInfo.findViewById(R.id.user_info_name);
        EditText email = userInfo.findViewById(R.id.user_info_email);
        // A name made only of spaces counts as empty. Only the name gets an error because the
        // email still holds its valid starting value.
        type(userInfo, R.id.user_info_name, "  ");
        save(userInfo);
        assertEquals(userInfo.getString(R.string.user_info_name_needed), String.valueOf(name.getError()));
        assertNull(email.getError());

        type(userInfo, R.id.user_info_name, "Ann");
        type(userInfo, R.id.user_info_email, "ann@");
        save(userInfo);
        assertNull(name.getError());
        assertEquals(userInfo.getString(R.string.user_info_email_invalid), String.valueOf(email.getError()));
        // After both refused saves nothing is stored on the backend, and the screen stays open.
        assertNull(backend.profile.profile(USER));
        assertFalse(userInfo.isFinishing());
    }

    @Test
    public void aReferralCodeIsCheckedOnTheBackend() {
        PassengerUserInfoActivity userInfo = openUserInfo(false);
        // The referral code is registered after the screen opens, so it is checked when the user
        // saves, not when the screen loads.
        backend.wallet.addReferral("FRIEND10", "10");
        EditText code = userInfo.findViewById(R.id.user_info_referral_code);
        assertTrue(code.isShown());

        type(userInfo, R.id.user_info_referral_code, "NOPE");
        save(userInfo);
        // An unknown code sets a field error and leaves referralCode unset in the app state.
        assertEquals(userInfo.getString(R.string.referral_code_invalid), String.valueOf(code.getError()));
        assertNull(((AppState) app.flow.state).referralCode);
        assertFalse(userInfo.isFinishing());

        // Surrounding spaces and lower case are accepted: " friend10 " matches the registered code
        // and is stored as FRIEND10.
        type(userInfo, R.id.user_info_referral_code, " friend10 ");
        save(userInfo);
        assertEquals("FRIEND10", ((AppState) app.flow.state).referralCode);
        assertTrue(userInfo.isFinishing());
    }

    @Test
    public void logOutReturnsToSignIn() {
        PassengerUserInfoActivity userInfo = openUserInfo(true);
        // Logging out clears the session's logged-in flag and starts the sign-in activity.
        userInfo.findViewById(R.id.user_info_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((app.order.AppComponent) app.flow.state.component).userSession().loggedIn);
        assertEquals(PassengerAuthActivity.class.getName(),
                shadowOf(userInfo).getNextStartedActivity().getComponent().getClassName());
    }

}
