/*
 * Drives the card top-up screen from a signed-in start, with a wallet created on the wallet
 * backend whose card payments are set to go through or be refused before the screen opens. The
 * screen is presented through the app's view host with a WalletRechargePresenter. The balance is
 * read back from the backend rather than from the screen. Each test calls openTopUp first, because
 * the helpers use the fields it sets, and the helpers idle the main looper after each interaction
 * so posted updates land before the next assertion.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.WalletRechargePresenter;

import backend.WalletBackend;

import com.lanviren.taxi.passenger.R;

import core.AppView;

import model.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * Top-up by card: a chip or a typed amount enables confirm; confirming tops the wallet up through
 * the saved card and shows the top-up's status, after which a top-up that went through leaves and
 * a refused one stays to try again; no amount, zero or more than the limit keeps confirm disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTopUpByCardTest {

    /**
     * Set by openTopUp in every test. The helpers read these fields and would throw a
     * NullPointerException if called before it.
     */
    private WalletBackend backend;
    private Wallet wallet;
    private AppView host;
    private CustomerTopUpByCardActivity activity;

    /**
     * Signed-in start on the home screen with a wallet on the backend whose card payments go
     * through or not; the screen is presented through the host as the wallet screen's row does.
     */
    private void openTopUp(boolean approved) {
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        backend = (WalletBackend) component.coreComponent.walletApi();
        // blockingGet gives the wallet as created, with the id the backend assigned, which balance
        // looks up later.
        wallet = backend.create(new Wallet(null, "Family", null, null)).blockingGet();
        backend.approveCardPayments(approved);
        PassengerMainActivity home = SignedIn.home();

        host = SignedIn.host();
        // The presenter is given the host fetched just above, so later stack checks read the same
        // host the screen was pushed on.
        activity = SignedIn.present(home, () -> new WalletRechargePresenter(host), CustomerTopUpByCardActivity.class);
    }

    private RecyclerView chips() {
        RecyclerView chips = activity.findViewById(R.id.wallet_top_up_by_card_value_list);
        // A RecyclerView creates view holders only once it is measured and laid out. At 2000 by
        // 200 pixels the chip at position 1 is bound, whereas without a layout
        // findViewHolderForAdapterPosition returns null.
        chips.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 2000, 200);
        return chips;
    }

    private boolean confirmEnabled() {
        return activity.findViewById(R.id.wallet_top_up_by_card_confirm_button).isEnabled();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.wallet_top_up_by_card_custom_amount)).setText(text);
        // Idling runs any work the text change posted before the caller reads the confirm button.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long balance() {
        for (Wallet each : backend.wallets().blockingGet()) {
            if (each.id.equals(wallet.id)) {
                return each.balance.amount;
            }
        }
        // Reaching this line means the backend no longer lists the wallet created in openTopUp, so
        // the test fails naming its id.
        throw new AssertionError("no wallet " + wallet.id);
    }

    /**
     * Confirms the second chip's amount, 10, and gives the status screen that follows.
     */
    private CustomerTopUpStatusActivity confirmTen() {
        // Confirm starts disabled, with no chip chosen and no amount typed.
        assertFalse(confirmEnabled());
        // Position 1 is the second chip. The text check makes a changed chip list fail here
        // instead of silently confirming another amount.
        View chip = chips().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("10", ((TextView) chip).getText().toString());
        chip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmEnabled());

        activity.findViewById(R.id.wallet_top_up_by_card_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return SignedIn.next(activity, CustomerTopUpStatusActivity.class);
    }

    private static String text(CustomerTopUpStatusActivity status, int id) {
        return ((TextView) status.findViewById(id)).getText().toString();
    }

    private void done(CustomerTopUpStatusActivity status) {
        status.findViewById(R.id.top_up_status_done_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChipAmountTopsTheWalletUpThroughTheCardShowsTheAmountAndLeaves() {
        openTopUp(true);

        CustomerTopUpStatusActivity status = confirmTen();

        // A top-up of 10 shows as 1000 in the backend's balance, so the stored amount counts
        // hundredths of the shown amount.
        assertEquals(1000L, balance());
        assertEquals(R.drawable.ic_wallet_top_up_status_by_card,
                shadowOf(((ImageView) status.findViewById(R.id.top_up_status_image)).getDrawable()).getCreatedFromResId());
        assertEquals(status.getString(R.string.top_up_status_succeeded), text(status, R.id.top_up_status_main_text));
        assertTrue(text(status, R.id.top_up_status_secondary_text).startsWith("+"));
        // Only the plus sign and the digits are checked, which leaves the currency symbol and
        // number formatting free.
        assertTrue(text(status, R.id.top_up_status_secondary_text).contains("10"));

        done(status);
        // After done, no WalletRechargePresenter is left anywhere on the host's stack, not just
        // off its top.
        assertFalse(host.stack().stream().anyMatch(presenter -> presenter instanceof WalletRechargePresenter));
    }

    @Test
    public void aRefusedCardPaymentSaysSoAndStaysToTryAgain() {
        openTopUp(false);

        CustomerTopUpStatusActivity status = confirmTen();

        // A refused payment leaves the balance at 0, while the status screen still opens.
        assertEquals(0L, balance());
        assertEquals(status.getString(R.string.top_up_status_failed), text(status, R.id.top_up_status_main_text));
        assertEquals(status.getString(R.string.top_up_status_try_again), text(status, R.id.top_up_status_secondary_text));

        done(status);
        // After a refusal, done leaves the recharge presenter on top, so the same screen is there
        // to retry.
        assertTrue(host.top() instanceof WalletRechargePresenter);
    }

    @Test
    public void zeroOrMoreThanTheLimitKeepsConfirmDisabledAndAnAmountWithinEnablesIt() {
        openTopUp(true);

        // The amounts probe the edges: 0 is refused, 501 is one over the limit, and 500, the limit
        // itself, is accepted.
        type("0");
        assertFalse(confirmEnabled());

        type("501");
        assertFalse(confirmEnabled());

        type("500");
        assertTrue(confirmEnabled());
    }
}
