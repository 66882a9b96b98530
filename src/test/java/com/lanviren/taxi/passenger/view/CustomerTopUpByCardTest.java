package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.WalletPresenter2;

import backend.WalletBackend;

import com.lanviren.taxi.passenger.R;

import core.AppView;

import model.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * Top-up by card: a chip or a typed amount enables confirm, confirming tops the wallet up through
 * the saved card and leaves; no amount, zero or more than the limit keeps confirm disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTopUpByCardTest {

    private WalletBackend backend;
    private Wallet wallet;
    private AppView host;
    private CustomerTopUpByCardActivity activity;

    /**
     * Signed-in start on the home screen with a wallet on the backend whose card payments go
     * through; the screen is presented through the host as the wallet screen's row does.
     */
    private void openTopUp() {
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        backend = (WalletBackend) component.coreComponent.walletApi();
        wallet = backend.create(new Wallet(null, "Family", null, null)).blockingGet();
        backend.approveCardPayments(true);
        PassengerMainActivity home = SignedIn.home();

        host = SignedIn.host();
        activity = SignedIn.present(home, () -> new WalletPresenter2(host), CustomerTopUpByCardActivity.class);
    }

    private RecyclerView chips() {
        RecyclerView chips = activity.findViewById(R.id.wallet_top_up_by_card_value_list);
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
    public void aChipAmountTopsTheWalletUpThroughTheCardAndLeaves() {
        openTopUp();
        assertFalse(confirmEnabled());

        View chip = chips().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("10", ((TextView) chip).getText().toString());
        chip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmEnabled());

        activity.findViewById(R.id.wallet_top_up_by_card_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1000L, balance());
        assertFalse(host.stack().stream().anyMatch(presenter -> presenter instanceof WalletPresenter2));
    }

    @Test
    public void zeroOrMoreThanTheLimitKeepsConfirmDisabledAndAnAmountWithinEnablesIt() {
        openTopUp();

        type("0");
        assertFalse(confirmEnabled());

        type("501");
        assertFalse(confirmEnabled());

        type("500");
        assertTrue(confirmEnabled());
    }
}
