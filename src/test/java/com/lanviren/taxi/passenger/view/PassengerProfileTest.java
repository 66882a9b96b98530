/*
 * Checks the passenger's profile screen end to end. After sign-in, a user profile is put into the
 * app state. The side menu is then opened and its profile holder clicked, and SignedIn.next takes
 * up the profile activity that the home screen starts. That list must hold exactly two rows,
 * personal info first and documents second. Tapping the first row must leave a ReferralPresenter
 * on top of the host's stack.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.ReferralPresenter;
import app.model.UserProfile;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerProfileTest {

    @Test
    public void theProfileMenuListsPersonalInfoAndDocumentsAndOpensPersonalInfo() {
        PassengerApp app = SignedIn.app();
        SignedIn.signIn("2015550123");
        ((AppState) app.flow.state).userProfile = new UserProfile("Ann", "ann@example.com", "2015550123");
        PassengerMainActivity main = SignedIn.home();
        AppView host = SignedIn.host();
        // The side menu's avatar: its clicks are taken on the whole profile holder.
        SignedIn.openSideMenu(main);
        main.findViewById(R.id.side_menu_profile_holder).performClick();
        // Idling the main looper runs the work the click queued, so the profile activity has been
        // started before SignedIn.next looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        PassengerProfileActivity profile = SignedIn.next(main, PassengerProfileActivity.class);

        RecyclerView list = profile.findViewById(R.id.profile_items_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(profile.getString(R.string.user_info_title),
                ((TextView) SignedIn.row(list, 0).findViewById(R.id.profile_item_name)).getText().toString());
        assertEquals(profile.getString(R.string.documents_title),
                ((TextView) SignedIn.row(list, 1).findViewById(R.id.profile_item_name)).getText().toString());

        SignedIn.row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first row's result is judged by the presenter on top of the host, not by a started
        // activity.
        assertTrue(host.top() instanceof ReferralPresenter);
    }
}
