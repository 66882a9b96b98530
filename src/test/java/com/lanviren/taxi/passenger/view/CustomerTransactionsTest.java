/*
 * Exercises the transactions screen reached from the wallet screen's action list, with
 * transactions charged straight on the wallet backend before the screen opens. It counts adapter
 * rows, which include day headers. It also lays out the list by hand at a tall size so that every
 * row binds and the list's end is reached, which is what asks for the next page. Filter chips are
 * clicked by position after their label is checked, and the main looper is idled after each
 * interaction so posted loads finish before the next count.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.TransactionFilterPresenter;
import app.model.UserProfile;

import backend.WalletBackend;

import com.lanviren.taxi.design.customviews.chip.ImageTextChip;
import com.lanviren.taxi.passenger.R;

import core.AppState;
import core.AppView;

import model.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

import transactions.TransactionType;

/**
 * The wallet's transactions, opened from the wallet screen's transactions row: the first page
 * grouped by day, the filter chips, and the next page when the list's end is reached.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTransactionsTest {

    private WalletBackend backend;
    private AppView host;
    private CustomerTransactionsActivity activity;

    private Wallet signInWithWallet() {
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        ((AppState) SignedIn.app().flow.state).userProfile = new UserProfile(null, null, "+12015550123");
        backend = (WalletBackend) component.coreComponent.walletApi();
        host = SignedIn.host();
        // The wallet is created after the host is read and the profile is set. Callers charge
        // transactions to its id before opening the screen.
        return backend.create(new Wallet(null, "Family", null, null)).blockingGet();
    }

    /**
     * Home screen, side menu, wallet row, then the wallet's transactions row (the third).
     */
    private void openTransactions() {
        CustomerWalletActivity wallet = SignedIn.openWallet();
        SignedIn.row(wallet.findViewById(R.id.wallet_action_list), 2).performClick();
        SignedIn.idle();

        // The presenter is checked before the activity is read, so a wrong row fails here, naming
        // the presenter, rather than later with a missing screen.
        assertTrue(host.top() instanceof TransactionFilterPresenter);
        activity = SignedIn.next(wallet, CustomerTransactionsActivity.class);
    }

    /**
     * The whole list laid out, down to its end.
     */
    private static RecyclerView layout(RecyclerView list) {
        // A height of 20000 pixels fits every row, so layout binds down to the last row and
        // reaches the list's end, which a short height would not.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    private int rows() {
        return activity.<RecyclerView>findViewById(R.id.transactions_list).getAdapter().getItemCount();
    }

    private void chooseFilter(int position, String label) {
        ImageTextChip chip = (ImageTextChip) SignedIn.row(activity.findViewById(R.id.transactions_filter_list), position);
        // The label is checked before the click, so a reordered chip list fails here instead of
        // filtering by the wrong type.
        assertEquals(label, chip.textView.getText().toString());
        chip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstPageShowsGroupedAFilterChipFiltersItAndTheListsEndLoadsTheNextPage() {
        Wallet wallet = signInWithWallet();
        // 25 transactions, every fifth a top-up: the newest 20 (one page) hold 4 top-ups.
        for (int i = 0; i < 25; i++) {
            // i % 5 == 0 makes i = 0, 5, 10, 15 and 20 top-ups, each of 100. The newest twenty are
            // i = 5 to 24, with four top-ups, and i = 0 is the fifth, on the older page.
            backend.charge(wallet.id, i % 5 == 0 ? TransactionType.TOP_UP : TransactionType.PAYMENT, 100L);
        }
        openTransactions();

        // One day's header and the page's 20 transactions.
        assertEquals(21, rows());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.transactions_filter_list).getVisibility());

        // Top-ups only; reaching the list's end loads the next page, with the fifth top-up.
        chooseFilter(1, activity.getString(R.string.transactions_filter_top_up));
        // The first layout reaches the filtered list's end and asks for the next page. Idling lets
        // that page arrive, and the second layout binds its rows so their view holders can be
        // read.
        layout(activity.findViewById(R.id.transactions_list));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = layout(activity.findViewById(R.id.transactions_list));
        // Six rows: one day header and five top-ups, four from the first page and i = 0 from the
        // second.
        assertEquals(6, rows());
        // Row 0 is the header, so amounts are read from rows 1 to 5.
        for (int row = 1; row < 6; row++) {
            TextView amount = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.transaction_amount);
            assertTrue(amount.getText().toString().startsWith("+"));
        }

        chooseFilter(0, activity.getString(R.string.transactions_filter_any));
        // Back to any type, both pages' 25 transactions plus one header make 26.
        assertEquals(26, rows());
    }

    @Test
    public void aWalletWithoutTransactionsShowsThePlaceholderAndNoFilters() {
        signInWithWallet();
        openTransactions();

        // With no transactions there are no rows at all, not even a header.
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.transactions_empty_placeholder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.transactions_filter_list).getVisibility());
    }
}
