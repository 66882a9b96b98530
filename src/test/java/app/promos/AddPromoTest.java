/*
 * Checks the add-promo screen end to end from a signed-in home screen: activating a known code,
 * seeing it among the promos' coupons, and rejecting an unknown code. A coupon is first issued on
 * the wallet backend reached through the component that sign-in returns. openAddPromo walks the
 * same navigation a user would and leaves the shared fields set for the assertions. activate types
 * a code, taps activate and idles the main looper so the result is applied before anything is
 * checked.
 */
package app.promos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerAddPromoActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerPromosActivity;

import app.delivery.PromoCodePresenter;
import app.model.UserProfile;
import backend.WalletBackend;
import core.AppState;
import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * The add promo screen: the user types a code and activates it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPromoTest {

    /**
     * Set by openAddPromo; the second test sets only activity.
     */
    private AppView host;
    private AppState state;
    private WalletBackend backend;
    private PassengerAddPromoActivity activity;

    /**
     * Signed-in start on the home screen, then the side menu's coupons row (the rows are the
     * wallet, places, trips, coupons, ...) and the promos screen's add button in its toolbar.
     */
    private void openAddPromo() {
        PassengerApp app = SignedIn.app();
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        // The wallet API is cast to WalletBackend so the test can issue coupons and replay
        // requests against it.
        backend = (WalletBackend) component.coreComponent.walletApi();
        backend.issueCoupon("SPRING5", 500L, 0.1);
        state = (AppState) app.flow.state;
        // Set before the home screen is opened.
        state.userProfile = new UserProfile(null, null, "+12015550123");
        PassengerMainActivity home = SignedIn.home();
        host = SignedIn.host();
        // Row index 3 is the coupons row: the wallet is 0, places 1, trips 2.
        SignedIn.tapSideMenuRow(home, 3);
        PassengerPromosActivity promos = SignedIn.next(home, PassengerPromosActivity.class);
        Button add = promos.findViewById(R.id.toolbar_icon_right);
        // Confirms that the right toolbar icon is the add button before tapping it.
        assertEquals(promos.getString(R.string.add_promo), add.getText().toString());
        add.performClick();
        SignedIn.idle();
        activity = SignedIn.next(promos, PassengerAddPromoActivity.class);
    }

    private void activate(String code) {
        ((EditText) activity.findViewById(R.id.add_promo_promo_code)).setText(code);
        activity.findViewById(R.id.add_promo_activate).performClick();
        // The activation result arrives through the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aKnownCodeIsAddedAndTheScreenCloses() {
        openAddPromo();

        // Lower case with spaces around it, yet stored as "SPRING5", so the input is trimmed and
        // upper-cased before use.
        activate(" spring5 ");

        assertEquals("SPRING5", state.promoCode);
        // Success removes the promo presenter from the top of the navigation stack, which is how
        // the screen closes.
        assertFalse(host.top() instanceof PromoCodePresenter);
        // The backend took the code: a second use is refused.
        assertTrue(backend.apply(new api.PromoCodeRequest("SPRING5")).test().errorCount() == 1);
    }

    /**
     * A promo code added from the promos screen is among its coupons when the user is back there.
     */
    @Test
    public void anAddedCodeShowsAmongThePromosCoupons() {
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        ((WalletBackend) component.coreComponent.walletApi()).issueCoupon("SPRING5", 500L, 0.1);
        ((AppState) SignedIn.app().flow.state).userProfile = new UserProfile(null, null, "+12015550123");
        PassengerMainActivity home = SignedIn.home();
        SignedIn.tapSideMenuRow(home, 3);
        PassengerPromosActivity promos = SignedIn.cover(home, PassengerPromosActivity.class);
        promos.findViewById(R.id.toolbar_icon_right).performClick();
        SignedIn.idle();
        // cover and uncover are used here, in place of next, so that the promos screen is there to
        // return to.
        activity = SignedIn.cover(promos, PassengerAddPromoActivity.class);

        activate("SPRING5");
        // Going back to the promos screen is what shows the new coupon in its list.
        SignedIn.uncover(activity, promos);

        androidx.recyclerview.widget.RecyclerView coupons = promos.findViewById(R.id.promos_coupons_list);
        // One coupon was issued and activated, so the list holds exactly one entry.
        assertEquals(1, coupons.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownCodeShowsAnErrorAndTheScreenStays() {
        openAddPromo();
        // No error is shown before the first attempt, so the error below comes from the
        // activation.
        assertNull(((EditText) activity.findViewById(R.id.add_promo_promo_code)).getError());

        activate("NOSUCHCODE");

        // A failed code leaves the presenter on top, and the error names the rejected code.
        assertTrue(host.top() instanceof PromoCodePresenter);
        CharSequence error = ((EditText) activity.findViewById(R.id.add_promo_promo_code)).getError();
        assertTrue(error != null && error.toString().contains("NOSUCHCODE"));
    }
}
