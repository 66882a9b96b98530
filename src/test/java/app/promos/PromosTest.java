/*
 * Checks that a referral added on the wallet backend shows as a card on the promos screen, and
 * that its share button starts a chooser whose wrapped send intent carries the code.
 */
package app.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerPromosActivity;

import app.model.UserProfile;
import backend.WalletBackend;
import core.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * The promos screen: the user's referral offers and sharing one.
 */
@RunWith(RobolectricTestRunner.class)
public class PromosTest {

    @Test
    public void aReferralCardSharesItsCodeThroughTheChooser() {
        // signIn returns the component whose wallet API is cast to add the referral before the
        // screens load it.
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        ((WalletBackend) component.coreComponent.walletApi()).addReferral("FRIEND10", "10% off the next ride");
        ((AppState) SignedIn.app().flow.state).userProfile = new UserProfile(null, null, "+12015550123");
        PassengerMainActivity home = SignedIn.home();
        // The side menu's coupons row (the rows are the wallet, places, trips, coupons, ...) opens
        // the promos.
        SignedIn.tapSideMenuRow(home, 3);
        // The home screen and the row index are the same as in the add-promo tests.
        PassengerPromosActivity activity = SignedIn.next(home, PassengerPromosActivity.class);

        // Row 0 is the first card, the only referral added.
        View card = SignedIn.row(activity.findViewById(R.id.promos_referrals_list), 0);
        assertEquals("FRIEND10", ((TextView) card.findViewById(R.id.referral_code)).getText().toString());

        card.findViewById(R.id.referral_share_button).performClick();

        // getNextStartedActivity returns the intent that the tap started, without launching
        // anything.
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        // A chooser wraps the real intent in EXTRA_INTENT, so the send action and its text are
        // read from there.
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("FRIEND10"));
    }
}
