/*
 * Exercises the saved cards screen. signIn keeps the app and the fake trips backend. Tests seed
 * saved cards and the selected payment method in the app state, then openCards reaches the cards
 * activity through the wallet's first action row. Cards and the selection must be set before
 * openCards, which waits for the swipe demo before any rows are read. swipeAway feeds a synthetic
 * drag to the list, and the tests compare the rows with the cards the backend still emits or
 * change a card's check state through the backend.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SignedIn.row;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.Tuple;
import app.delivery.TripDetailsPresenter;
import app.model.PaymentMethod;
import app.model.UserProfile;

import backend.TripsBackend;
import backend.WalletBackend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.CoreModules;
import model.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import saved.SavedCard;

import start.SignedIn;

/**
 * The saved cards screen: the backend's cards with the selected one ticked, swiping a card away
 * deletes it, and a card that waits for its 3-D Secure check is veiled and can be sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerCreditCardsTest {

    private PassengerApp app;
    private TripsBackend backend;

    private void signIn() {
        app = SignedIn.app();
        app.order.AppComponent component = SignedIn.signIn("2015550123");
        // The fake trips backend stores saved cards, records resent cards and can approve a
        // pending check.
        backend = ((CoreModules) component.coreComponent).backend.trips;
    }

    /**
     * The home screen, side menu, wallet row, then the wallet's payment methods row (the first,
     * which the wallet lists once the user has a wallet): the saved cards open.
     */
    private PassengerCreditCardsActivity openCards() {
        ((AppState) app.flow.state).userProfile = new UserProfile(null, null, "2015550123");
        ((WalletBackend) ((app.order.AppComponent) app.flow.state.component).coreComponent.walletApi())
                .create(new Wallet(null, "Family", null, null)).subscribe();
        // The profile and one wallet are set up first because the payment methods row is listed
        // only once the user has a wallet; the creation is subscribed without waiting on it.
        CustomerWalletActivity wallet = SignedIn.openWallet();
        // Action row 0 is payment methods; clicking it pushes TripDetailsPresenter and starts the
        // cards activity from the wallet.
        SignedIn.row(wallet.findViewById(R.id.wallet_action_list), 0).performClick();
        SignedIn.idle();
        assertTrue(SignedIn.host().top() instanceof TripDetailsPresenter);
        PassengerCreditCardsActivity screen = SignedIn.next(wallet, PassengerCreditCardsActivity.class);
        // The swipe demo moves the first row aside and back.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return screen;
    }

    private static RecyclerView list(PassengerCreditCardsActivity screen) {
        return screen.findViewById(R.id.cards_recycler);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Drags the row far to the left and lets go, as a finger swipes it away.
     */
    private static void swipeAway(RecyclerView list, int position) {
        // The gesture starts at 90% of the list width, on the row's vertical centre.
        View row = row(list, position);
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each 8% of the width further left; the last one reaches 0.9w -
        // 0.8w = 0.1w.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    x - list.getWidth() * 0.08f * step, y, 0));
        }
        // The release at 110 ms is at that same 0.1w, so the row travels 80% of the width in about
        // a tenth of a second.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP,
                x - list.getWidth() * 0.8f, y, 0));
        // Two seconds let the swipe animation and the delete it triggers finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * The toolbar's add button says what it does and opens the add card screen.
     */
    @Test
    public void theAddButtonOpensTheAddCardScreen() {
        signIn();
        PassengerCreditCardsActivity screen = openCards();
        TextView add = screen.findViewById(R.id.toolbar_icon_right);
        assertEquals(screen.getString(R.string.add_card), add.getText().toString());

        add.performClick();
        SignedIn.idle();

        // The add card form opens over the cards screen, and its presenter is on top of the host.
        SignedIn.cover(screen, PassengerAddCreditCardActivity.class);
        assertTrue(SignedIn.host().top() instanceof ej.AddCreditCardPresenter);
    }

    @Test
    public void theSavedCardsShowWithTheSelectedOneTickedAndASwipeDeletesACard() {
        signIn();
        backend.addSavedCard(new SavedCard("visa", "•••• 1111", null, new Tuple<>(12, 2099), true));
        backend.addSavedCard(new SavedCard("master", "•••• 4444", null, new Tuple<>(1, 2001), true));
        ((AppState) app.flow.state).payment.selectedMethod = new PaymentMethod("master", null);
        // The selection matches a card by its first field, so "master" ticks the second row only.
        PassengerCreditCardsActivity screen = openCards();
        RecyclerView list = list(screen);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("•••• 1111", text(row(list, 0), R.id.card_number));
        // Month 12 and a four-digit year are shown as MM/YY.
        assertEquals("12/99", text(row(list, 0), R.id.card_expiration_date));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.card_tick_selected).getVisibility());
        assertEquals("•••• 4444", text(row(list, 1), R.id.card_number));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.card_tick_selected).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cards_empty_placeholder).getVisibility());

        swipeAway(list, 0);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("•••• 4444", text(row(list, 0), R.id.card_number));
        // The backend's first emission now holds a single card in its first group.
        assertEquals(1, backend.observeCards().blockingFirst().iterator().next().size());
    }

    @Test
    public void deletingTheSelectedCardLeavesTheEmptyPlaceholder() {
        signIn();
        backend.addSavedCard(new SavedCard("visa", "•••• 1111", null, new Tuple<>(12, 2099), true));
        ((AppState) app.flow.state).payment.selectedMethod = new PaymentMethod("visa", null);
        PassengerCreditCardsActivity screen = openCards();
        RecyclerView list = list(screen);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.card_tick_selected).getVisibility());

        swipeAway(list, 0);

        // Deleting the only card, even the selected one, empties both the list and the backend and
        // shows the placeholder.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(backend.observeCards().blockingFirst().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cards_empty_placeholder).getVisibility());
    }

    @Test
    public void aCardWaitingForItsCheckIsVeiledAndATapSendsItAgain() {
        signIn();
        // The last constructor argument, false, makes the card inactive, waiting for its check.
        backend.addSavedCard(new SavedCard("new", "•••• 0005", null, new Tuple<>(3, 2098), false));
        PassengerCreditCardsActivity screen = openCards();
        RecyclerView list = list(screen);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.card_non_active_foreground).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.card_resubmit).getVisibility());

        // The bank has not approved it: sent again, it still waits.
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap resends the card by its first field, and it is recorded once.
        assertEquals(java.util.Collections.singletonList("new"), backend.resentCards());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.card_non_active_foreground).getVisibility());

        // Approval in the backend reaches the open screen, so the veil goes away without reopening
        // it.
        backend.approveSecureCheck("new");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.card_non_active_foreground).getVisibility());
        // The resubmit control is no longer visible, whether it is GONE or INVISIBLE.
        assertFalse(row(list, 0).findViewById(R.id.card_resubmit).getVisibility() == View.VISIBLE);
    }
}
