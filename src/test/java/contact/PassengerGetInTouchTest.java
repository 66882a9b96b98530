/*
 * Robolectric test for the contact-us screen reached from the side menu. It saves a profile and
 * sets support contacts on the in-memory profile backend, opens contact-us through the menu's
 * contacts row, and checks that its two rows start a mail intent to the support address and a
 * dialer intent to the support phone.
 */
package contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SignedIn.row;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SupportContacts;
import app.model.UserProfile;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerGetInTouchActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerGetInTouchTest {

    @Test
    public void theSideMenusContactsRowOpensContactUsWhoseRowsOpenMailAndTheDialer() {
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        // blockingAwait waits for the save to finish, so the profile exists before the home screen
        // opens.
        component.coreComponent.profileApi().saveProfile("+12015550123", new UserProfile(null, null, "+12015550123")).blockingAwait();
        SupportContacts contacts = new SupportContacts();
        contacts.email = "help@example.com";
        contacts.phone = "+12015550199";
        ((backend.ProfileBackend) component.coreComponent.profileApi()).setSupportContacts(contacts);
        PassengerMainActivity home = SignedIn.home();

        // The menu's rows are the wallet, places, trips, coupons, contacts and recommend.
        row(home.findViewById(R.id.side_menu_items), 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SignedIn.host().top() instanceof GetInTouchPresenter);

        PassengerGetInTouchActivity screen = SignedIn.cover(home, PassengerGetInTouchActivity.class);
        RecyclerView rows = screen.findViewById(R.id.get_in_touch_items_list);
        // Two rows are expected: one for the email and one for the phone.
        assertEquals(2, rows.getAdapter().getItemCount());

        row(rows, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The support address is the first entry of the EXTRA_EMAIL array.
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        row(rows, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer receives the phone as a tel: URI.
        assertEquals("tel:+12015550199", dial.getData().toString());
    }
}
