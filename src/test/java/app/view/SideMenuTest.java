/*
 * Checks the side menu opened from the home screen of a signed-in user: the phone it shows, the
 * title of its first row, that its rows appear even with no stored profile, and that its second
 * row puts the places presenter on top of the host. The SignedIn helpers sign in, open the home
 * activity and the menu, fetch rows and idle the main looper. The tests call them in that order,
 * with any profile saved before the home screen opens.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.UserProfile;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    /**
     * The signed-in start, with the side menu opened from the home screen's menu button.
     */
    private PassengerMainActivity homeWithOpenMenu() {
        // The profile is saved after sign-in and before the home screen opens, because the home
        // screen loads it. blockingAwait makes the save finish first.
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        // The backend holds the user's profile, which the home screen loads.
        component.coreComponent.profileApi().saveProfile("+12015550123", new UserProfile(null, null, "+12015550123")).blockingAwait();
        PassengerMainActivity activity = SignedIn.home();
        SignedIn.openSideMenu(activity);
        return activity;
    }

    @Test
    public void theSideMenuOpensFromTheHomeScreenAndShowsTheSignedInUser() {
        PassengerMainActivity activity = homeWithOpenMenu();

        String phone = ((TextView) activity.findViewById(R.id.side_menu_profile_phone)).getText().toString();
        // Stripping everything but digits makes the check independent of formatting, so "+1
        // 201-555-0123" and "+12015550123" both give 12015550123.
        assertEquals("12015550123", phone.replaceAll("[^0-9]", ""));
    }

    @Test
    public void theMenusFirstRowIsTitledWallet() {
        PassengerMainActivity activity = homeWithOpenMenu();
        RecyclerView rows = activity.findViewById(R.id.side_menu_items);

        TextView title = SignedIn.row(rows, 0).findViewById(R.id.side_menu_item_main_text);
        assertEquals(activity.getString(R.string.wallet_title), title.getText().toString());
    }

    @Test
    public void withoutAProfileFromTheBackendTheMenuStillShowsItsRows() {
        // No profile is saved here, so the phone text is expected empty, while the rows still
        // appear.
        SignedIn.signIn("+12015550123");
        PassengerMainActivity activity = SignedIn.home();
        SignedIn.openSideMenu(activity);
        RecyclerView rows = activity.findViewById(R.id.side_menu_items);

        TextView title = SignedIn.row(rows, 0).findViewById(R.id.side_menu_item_main_text);
        assertEquals(activity.getString(R.string.wallet_title), title.getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.side_menu_profile_phone)).getText().toString());
    }

    @Test
    public void theMenusPlacesRowOpensThePlacesScreen() {
        PassengerMainActivity activity = homeWithOpenMenu();
        RecyclerView rows = activity.findViewById(R.id.side_menu_items);
        // Idling runs the work posted while the menu opened before any row is clicked.
        SignedIn.idle();

        // The rows are the wallet, places, trips, coupons, contacts and recommend, in that order.
        SignedIn.row(rows, 1).performClick();
        SignedIn.idle();

        // The check reads the host's presenter stack rather than a started activity, so it depends
        // only on which presenter the row pushed.
        assertTrue(SignedIn.host().top() instanceof app.delivery.PlacesPresenter);
    }
}
