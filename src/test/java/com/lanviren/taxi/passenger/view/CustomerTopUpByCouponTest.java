/*
 * Drives coupon top-up along the app's own navigation: sign-in, a profile put in the flow's state,
 * and a wallet and an issued coupon on the wallet backend. The test then opens the wallet screen
 * and clicks the top-up control of the wallet list's first row. The activate button follows
 * whether the typed code has non-blank text. A known code credits the wallet by the coupon's
 * amount and opens the status screen, while an unknown one leaves an error on the field, the
 * balance unchanged and the coupon presenter on top.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.delivery.CouponActivationPresenter;
import app.model.UserProfile;

import backend.WalletBackend;

import com.lanviren.taxi.passenger.R;

import core.AppState;
import core.AppView;

import model.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * Top-up by coupon: a code enables activate, and activating a known code adds the coupon's amount
 * to the wallet and shows it on the top-up status until done; an unknown code shows an error and
 * adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTopUpByCouponTest {

    private WalletBackend backend;
    private Wallet wallet;
    private AppView host;
    private CustomerTopUpByCouponActivity activity;

    /**
     * Signed-in start on the home screen with a wallet and a coupon on the backend, then the side
     * menu's wallet row and the top-up button of the wallet's card.
     */
    private void openTopUp() {
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        ((AppState) SignedIn.app().flow.state).userProfile = new UserProfile(null, null, "+12015550123");
        backend = (WalletBackend) component.coreComponent.walletApi();
        wallet = backend.create(new Wallet(null, "Family", null, null)).blockingGet();
        // SPRING5 is issued for 500, and any other code, such as WINTER9 below, is unknown to the
        // backend.
        backend.issueCoupon("SPRING5", 500L, 0.0);

        host = SignedIn.host();
        CustomerWalletActivity walletScreen = SignedIn.openWallet();
        // Row 0 is expected to be the wallet created above, and its top-up control leads to the
        // coupon screen.
        SignedIn.row(walletScreen.findViewById(R.id.wallet_wallet_list), 0)
                .findViewById(R.id.wallet_item_top_up).performClick();
        SignedIn.idle();
        // The coupon activity is taken from what the wallet screen started after the click and the
        // idle.
        activity = SignedIn.next(walletScreen, CustomerTopUpByCouponActivity.class);
    }

    private EditText code() {
        return activity.findViewById(R.id.wallet_top_up_by_coupon_code);
    }

    private void type(String text) {
        code().setText(text);
        // Idling runs the work the text change posted before activateEnabled is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean activateEnabled() {
        return activity.findViewById(R.id.wallet_top_up_by_coupon_activate_button).isEnabled();
    }

    private void activate() {
        activity.findViewById(R.id.wallet_top_up_by_coupon_activate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long balance() {
        for (Wallet each : backend.wallets().blockingGet()) {
            if (each.id.equals(wallet.id)) {
                return each.balance.amount;
            }
        }
        throw new AssertionError("no wallet " + wallet.id);
    }

    @Test
    public void aCodeEnablesActivateAndAnEmptyCodeDisablesItAgain() {
        openTopUp();
        // With nothing typed, activate starts disabled.
        assertFalse(activateEnabled());

        type("SPRING5");
        assertTrue(activateEnabled());

        // Two spaces disable it again, so blank text counts as no code, not only a zero-length
        // string.
        type("  ");
        assertFalse(activateEnabled());
    }

    @Test
    public void activatingAKnownCodeAddsItsAmountToTheWalletAndShowsItUntilDone() {
        openTopUp();

        type("SPRING5");
        activate();

        // The balance rises by the 500 the coupon was issued with, and the field shows no error.
        assertEquals(500L, balance());
        assertNull(code().getError());
        CustomerTopUpStatusActivity status = SignedIn.next(activity, CustomerTopUpStatusActivity.class);
        assertEquals(R.drawable.ic_wallet_top_up_status_by_coupon,
                shadowOf(((ImageView) status.findViewById(R.id.top_up_status_image)).getDrawable()).getCreatedFromResId());
        assertEquals(status.getString(R.string.top_up_status_succeeded), text(status, R.id.top_up_status_main_text));
        assertTrue(text(status, R.id.top_up_status_secondary_text).startsWith("+"));
        // The stored 500 is expected to appear with a plus sign and a 5. Formatting and currency
        // are left unchecked.
        assertTrue(text(status, R.id.top_up_status_secondary_text).contains("5"));

        status.findViewById(R.id.top_up_status_done_button).performClick();
        SignedIn.idle();

        // Done after a success returns to the wallet presenter, not to the coupon screen.
        assertTrue(host.top() instanceof app.delivery.WalletPresenter);
    }

    /**
     * Typed as Activity so it reads views of the status screen as well.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnknownCodeShowsAnErrorAndAddsNothing() {
        openTopUp();

        type("WINTER9");
        activate();

        assertNotNull(code().getError());
        assertEquals(0L, balance());
        // The coupon presenter stays on top, leaving the user on the coupon screen to correct the
        // code.
        assertTrue(host.top() instanceof CouponActivationPresenter);
    }
}
