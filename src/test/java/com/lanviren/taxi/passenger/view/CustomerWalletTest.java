/*
 * Drives the wallet screen under Robolectric through the SignedIn helpers. Each test signs in,
 * seeds the fake wallet backend with wallets, merchants or coupons, and opens the wallet. It then
 * clicks rows and checks both the views and the wallets the backend stores. signIn fills backend
 * and host, and openWallet fills activity, so the row and text helpers work only after both have
 * run. After each click the main looper is idled, so posted work and navigation finish before the
 * asserts read the screen or the presenter stack.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.WalletPresenter;
import app.delivery.WalletRechargePresenter;
import app.model.UserProfile;

import backend.WalletBackend;

import com.lanviren.taxi.passenger.R;

import core.AppState;
import core.AppView;

import model.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.SignedIn;

/**
 * The wallet screen, opened from the side menu's wallet row: the wallets carousel with the
 * new-wallet card, and the action rows that open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerWalletTest {

    /**
     * Fake wallet backend taken from the signed-in component; tests both seed it and read its
     * stored wallets back.
     */
    private WalletBackend backend;
    /**
     * Navigation host; its top presenter tells which screen the last action pushed.
     */
    private AppView host;
    private CustomerWalletActivity activity;

    private void signIn() {
        // Sets a user profile with the same phone into the app state, so it is in place before any
        // wallet screen opens.
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        ((AppState) SignedIn.app().flow.state).userProfile = new UserProfile(null, null, "+12015550123");
        // The cast expects the signed-in component's wallet API to be the WalletBackend fake.
        backend = (WalletBackend) component.coreComponent.walletApi();
        host = SignedIn.host();
    }

    /**
     * Home screen, side menu open, its first row (the wallet) clicked: the wallet screen opens.
     */
    private void openWallet() {
        activity = SignedIn.openWallet();
        // Checks that navigation itself reached the wallet presenter, not only that an activity
        // was started.
        assertTrue(host.top() instanceof WalletPresenter);
    }

    private View row(int listId, int position) {
        // Reads the open wallet activity, so openWallet must have run before any row lookup.
        return SignedIn.row(activity.findViewById(listId), position);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int walletCount() {
        // Counts what the backend stores by blocking on its single value, independent of what the
        // carousel shows.
        return backend.wallets().blockingGet().size();
    }

    /**
     * A new user's first wallet open from the side menu: the onboarding covers the home screen,
     * its Next brings the user back and on to the wallet, and it is not shown again.
     */
    @Test
    public void theFirstWalletOpenShowsTheOnboardingThenTheWalletAndRemembersIt() {
        signIn();
        PassengerMainActivity home = SignedIn.home();
        // Row 0 of the side menu is the wallet row; for a user who has not seen the onboarding it
        // brings the onboarding over the home screen first.
        SignedIn.tapSideMenuRow(home, 0);
        CustomerOnboardingActivity onboarding = SignedIn.cover(home, CustomerOnboardingActivity.class);

        onboarding.findViewById(R.id.onboarding_next_button).performClick();
        SignedIn.idle();
        // The onboarding is taken off the home screen before the wallet activity it started is
        // picked up from it.
        SignedIn.uncover(onboarding, home);

        activity = SignedIn.next(onboarding, CustomerWalletActivity.class);
        assertTrue(host.top() instanceof WalletPresenter);
        // The seen flag is stored as the string "true" under ONBOARDING_WALLET_KEY in the private
        // settings preferences.
        assertEquals("true", SignedIn.app().getSharedPreferences("settings", android.content.Context.MODE_PRIVATE)
                .getString("ONBOARDING_WALLET_KEY", null));
    }

    @Test
    public void theWalletShowsTheWalletsAndTheNewWalletCardAndItsRowsOpenTheirScreens() {
        signIn();
        // One wallet exists before the screen opens, so the carousel holds it plus the new-wallet
        // card: 2 items.
        backend.create(new Wallet(null, "Family", null, null)).blockingGet();
        openWallet();

        RecyclerView wallets = activity.findViewById(R.id.wallet_wallet_list);
        assertEquals(2, wallets.getAdapter().getItemCount());
        View card = row(R.id.wallet_wallet_list, 0);
        assertEquals("Family", text(card, R.id.wallet_item_merchant));
        // A fresh wallet's balance text only needs to contain a 0, which leaves its number format
        // free.
        assertTrue(text(card, R.id.wallet_item_balance).contains("0"));
        // The new-wallet card comes after the wallets, here at position 1.
        assertTrue(wallets.findViewHolderForAdapterPosition(1) instanceof CustomerWalletActivity.NewWalletItemViewHolder);

        // Payment methods, tips and (a wallet being selected) transactions.
        RecyclerView actions = activity.findViewById(R.id.wallet_action_list);
        // With a wallet there are three action rows: payment methods at 0, tips at 1, transactions
        // at 2.
        assertEquals(3, actions.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.tips), text(row(R.id.wallet_action_list, 1), R.id.action_item_main_text));

        // Tips pushes the recharge presenter and starts the top-up by card activity, read back
        // from the wallet activity's shadow.
        row(R.id.wallet_action_list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.top() instanceof WalletRechargePresenter);
        assertEquals(CustomerTopUpByCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewWalletCardWithOneCompanyOpensItsWallet() {
        signIn();
        // With no wallet the new-wallet card is at position 0, and a single merchant needs no
        // choice dialog.
        backend.addMerchant("Taxi Park");
        openWallet();

        row(R.id.wallet_wallet_list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click created exactly one wallet, named after the only merchant.
        assertEquals(1, walletCount());
        assertEquals("Taxi Park", backend.wallets().blockingGet().get(0).name);
    }

    /**
     * The wallets follow what the user does: one opened with the new-wallet card appears, and a
     * coupon's top-up shows in its balance when the user is back on the wallet.
     */
    @Test
    public void theWalletsShowANewWalletAndACouponsTopUp() {
        signIn();
        backend.addMerchant("Taxi Park");
        // The coupon code typed later must match the code issued here.
        backend.issueCoupon("SPRING5", 500L, 0.0);
        openWallet();

        // The card at 0 creates the merchant's wallet; the wallet then takes position 0 and the
        // card moves to 1, hence 2 items.
        row(R.id.wallet_wallet_list, 0).performClick();
        SignedIn.idle();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.wallet_wallet_list)).getAdapter().getItemCount());
        assertEquals("Taxi Park", text(row(R.id.wallet_wallet_list, 0), R.id.wallet_item_merchant));

        // The top-up button inside the wallet card opens the coupon screen over the wallet.
        row(R.id.wallet_wallet_list, 0).findViewById(R.id.wallet_item_top_up).performClick();
        SignedIn.idle();
        CustomerTopUpByCouponActivity coupon = SignedIn.cover(activity, CustomerTopUpByCouponActivity.class);
        ((android.widget.EditText) coupon.findViewById(R.id.wallet_top_up_by_coupon_code)).setText("SPRING5");
        SignedIn.idle();
        coupon.findViewById(R.id.wallet_top_up_by_coupon_activate_button).performClick();
        SignedIn.idle();
        CustomerTopUpStatusActivity status = SignedIn.cover(coupon, CustomerTopUpStatusActivity.class);
        // Done on the status screen leads back to the wallet, which is uncovered before its
        // balance is read.
        status.findViewById(R.id.top_up_status_done_button).performClick();
        SignedIn.idle();
        SignedIn.uncover(status, activity);

        // The balance is read only once the wallet is visible again, so the list must have
        // refreshed on return.
        assertTrue(text(row(R.id.wallet_wallet_list, 0), R.id.wallet_item_balance).contains("5"));
    }

    @Test
    public void theNewWalletCardWithTwoCompaniesAsksWhichAndOpensTheChosenOnesWallet() {
        signIn();
        backend.addMerchant("Taxi Park");
        backend.addMerchant("City Cabs");
        openWallet();

        // With two merchants the card asks which one instead of creating a wallet at once.
        row(R.id.wallet_wallet_list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // No wallet exists while the dialog is still open.
        assertEquals(0, walletCount());
        // Item 1 is the second merchant added, so the wallet created is named City Cabs.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, walletCount());
        assertEquals("City Cabs", backend.wallets().blockingGet().get(0).name);
    }
}
