package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.delivery.TransactionFilterPresenter;
import app.model.UserProfile;

import backend.WalletBackend;

import com.lanviren.taxi.design.customviews.chip.ImageTextChip;
import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.AppView;

import model.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transactions.TransactionType;

/**
 * The wallet's transactions, opened from the wallet screen's transactions row: the first page
 * grouped by day, the filter chips, and the next page when the list's end is reached.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTransactionsTest {

    private final PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
    private WalletBackend backend;
    private AppView host;
    private CustomerTransactionsActivity activity;

    private Wallet signInWithWallet() {
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        component.userSession().setUser("+12015550123");
        ((AppState) app.flow.state).userProfile = new UserProfile(null, null, "+12015550123");
        backend = (WalletBackend) component.coreComponent.walletApi();
        host = (AppView) app.flow.view;
        // The user has seen the wallet onboarding, so the menu's wallet row opens the wallet.
        app.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).edit()
                .putString("ONBOARDING_WALLET_KEY", "true").commit();
        return backend.create(new Wallet(null, "Family", null, null)).blockingGet();
    }

    /**
     * Home screen, side menu, wallet row, then the wallet's transactions row (the third).
     */
    private void openTransactions() {
        host.showHome();
        PassengerMainActivity home = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawerLayout drawer = home.findViewById(R.id.side_menu_drawer_layout);
        home.findViewById(R.id.main_side_menu_button).performClick();
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        layout(home.findViewById(R.id.side_menu_items)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent walletIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerWalletActivity.class.getName(), walletIntent.getComponent().getClassName());
        CustomerWalletActivity wallet = Robolectric.buildActivity(CustomerWalletActivity.class, walletIntent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        layout(wallet.findViewById(R.id.wallet_action_list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.top() instanceof TransactionFilterPresenter);
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(CustomerTransactionsActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(CustomerTransactionsActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    private int rows() {
        return activity.<RecyclerView>findViewById(R.id.transactions_list).getAdapter().getItemCount();
    }

    private void chooseFilter(int position, String label) {
        ImageTextChip chip = (ImageTextChip) layout(activity.findViewById(R.id.transactions_filter_list))
                .findViewHolderForAdapterPosition(position).itemView;
        assertEquals(label, chip.textView.getText().toString());
        chip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstPageShowsGroupedAFilterChipFiltersItAndTheListsEndLoadsTheNextPage() {
        Wallet wallet = signInWithWallet();
        // 25 transactions, every fifth a top-up: the newest 20 (one page) hold 4 top-ups.
        for (int i = 0; i < 25; i++) {
            backend.charge(wallet.id, i % 5 == 0 ? TransactionType.TOP_UP : TransactionType.PAYMENT, 100L);
        }
        openTransactions();

        // One day's header and the page's 20 transactions.
        assertEquals(21, rows());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.transactions_filter_list).getVisibility());

        // Top-ups only; reaching the list's end loads the next page, with the fifth top-up.
        chooseFilter(1, activity.getString(R.string.transactions_filter_top_up));
        layout(activity.findViewById(R.id.transactions_list));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = layout(activity.findViewById(R.id.transactions_list));
        assertEquals(6, rows());
        for (int row = 1; row < 6; row++) {
            TextView amount = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.transaction_amount);
            assertTrue(amount.getText().toString().startsWith("+"));
        }

        chooseFilter(0, activity.getString(R.string.transactions_filter_any));
        assertEquals(26, rows());
    }

    @Test
    public void aWalletWithoutTransactionsShowsThePlaceholderAndNoFilters() {
        signInWithWallet();
        openTransactions();

        assertEquals(0, rows());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.transactions_empty_placeholder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.transactions_filter_list).getVisibility());
    }
}
