/*
 * Checks the add card form under Robolectric. openAddCard signs in, pushes a card picker on the
 * host and follows its add button to the form. The helpers type into fields, press add, or hand
 * back a scan result the way the card scanner would. After each action the main looper is idled.
 * The asserts then read field errors, the fake trips backend's registered and saved cards, the
 * host's top presenter or the next started activity. openAddCard fills the backend, host and home
 * fields, so every test calls it first.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import app.delivery.CardSelectionPresenter;
import app.order2.CardStore;

import backend.TripsBackend;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.passenger.R;

import core.AppView;
import core.CoreModules;

import ej.AddCreditCardPresenter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import saved.SavedCard;

import start.SignedIn;

/**
 * The add card screen: a valid card goes to the payment gateway and the bank's 3-D Secure page
 * opens (the bank approves nothing here, so the card keeps waiting); invalid fields show their
 * errors and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerAddCreditCardTest {

    /**
     * Fake trips backend; it records each card sent for registration and emits the saved cards.
     */
    private TripsBackend backend;
    private AppView host;
    private PassengerMainActivity home;

    /**
     * Signed-in start on the home screen, then the card picker and its add card button. The app
     * opens the card picker from the trip payment screen's card choice
     * (MapLayerModule.observeSegments; PassengerTripPaymentTest walks it), here through the host.
     */
    private PassengerAddCreditCardActivity openAddCard() {
        app.order.AppComponent component = SignedIn.signIn("2015550123");
        // The cast reaches the concrete module graph, where the fake backends live.
        CoreModules modules = (CoreModules) component.coreComponent;
        backend = modules.backend.trips;
        home = SignedIn.home();
        host = SignedIn.host();
        // An empty card list is enough, since only the picker's add button is used.
        CardSelectionPresenter picker = new CardSelectionPresenter(host, Collections.emptyList(), "Card");
        PassengerCardSelectionActivity cards = SignedIn.present(home, () -> picker,
                PassengerCardSelectionActivity.class);
        // The add button is the right toolbar icon; it must be visible and labelled add_card
        // before it is clicked.
        TextView add = cards.findViewById(R.id.toolbar_icon_right);
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals(cards.getString(R.string.add_card), add.getText().toString());

        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // next picks up the add card activity that the picker started.
        return SignedIn.next(cards, PassengerAddCreditCardActivity.class);
    }

    private static void type(PassengerAddCreditCardActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static CharSequence error(PassengerAddCreditCardActivity screen, int id) {
        // Returns the field's error text, null while the field shows none.
        return ((EditText) screen.findViewById(id)).getError();
    }

    private static void add(PassengerAddCreditCardActivity screen) {
        // Drains the main looper after the click, so validation and any backend call finish before
        // the asserts.
        screen.findViewById(R.id.add_card_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans a card as the scan button starts it; the scanner gives back its number only.
     */
    private static void scan(PassengerAddCreditCardActivity screen, String number) {
        // The scan click starts the scanner for a result; the helper then answers that same intent
        // with RESULT_OK.
        screen.findViewById(R.id.add_card_scan_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The scan result extra holds a CreditCard built with only the number; zeros and nulls
        // fill the other constructor arguments.
        Intent result = new Intent().putExtra("io.card.payment.scanResult", new io.card.payment.CreditCard(number, 0, 0, null, null, null));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScannedNumberThatFailsTheCheckIsPointedOutAtOnce() {
        PassengerAddCreditCardActivity screen = openAddCard();
        // A valid number is typed first, so the scan has to replace it rather than fill an empty
        // field.
        type(screen, R.id.add_card_number, "4111 1111 1111 1111");

        scan(screen, "4111111111111112");

        assertEquals("4111111111111112", ((EditText) screen.findViewById(R.id.add_card_number)).getText().toString());
        // The error shows right after the scan, without pressing add; String.valueOf turns a
        // missing error into "null", so that case fails the comparison.
        assertEquals(screen.getString(R.string.add_card_error_number), String.valueOf(error(screen, R.id.add_card_number)));
    }

    @Test
    public void aValidCardIsAddedAndItsBankPageOpensAndCloses() {
        PassengerAddCreditCardActivity screen = openAddCard();
        // The number is typed with spaces; the backend receives it as 16 digits without them.
        type(screen, R.id.add_card_number, "4111 1111 1111 1111");
        type(screen, R.id.add_card_cardholder_name, "Ana Ruiz");
        type(screen, R.id.add_card_expiry_date, "12/99");
        type(screen, R.id.add_card_cvv, "123");
        type(screen, R.id.add_card_postal_code, "08001");

        add(screen);

        assertEquals(1, backend.registeredCards().size());
        CardStore.NewCard sent = backend.registeredCards().get(0);
        // The spaces are stripped: "4111 1111 1111 1111" arrives as "4111111111111111".
        assertEquals("4111111111111111", sent.number);
        assertEquals("Ana Ruiz", sent.holder);
        // The expiry "12/99" is split into month 12 and a four-digit year.
        assertEquals(12, sent.expiryMonth);
        assertEquals(2099, sent.expiryYear);
        assertEquals("08001", sent.postalCode);
        // After a successful add, the form's presenter is no longer on top of the host.
        assertFalse(host.top() instanceof AddCreditCardPresenter);

        // The bank's page of the new card opens over the screen.
        Intent page = shadowOf(screen).getNextStartedActivity();
        // The next started activity is the 3-D Secure page for the new card.
        assertEquals(PassengerCard3DSecureActivity.class.getName(), page.getComponent().getClassName());
        // The page is built from the started intent itself, so it sees the same extras.
        PassengerCard3DSecureActivity secure = Robolectric.buildActivity(PassengerCard3DSecureActivity.class, page)
                .setup().visible().get();
        String url = page.getStringExtra(Card3DSecureActivity.EXTRA_URL);
        // The web view has loaded exactly the URL passed in EXTRA_URL.
        assertEquals(url, shadowOf((WebView) secure.findViewById(R.id.card_3d_secure_webview)).getLastLoadedUrl());

        secure.findViewById(R.id.toolbar_icon_left).performClick();
        // The left toolbar icon closes the page.
        assertTrue(secure.isFinishing());

        // Nobody approved the check: the saved card still waits for it.
        SavedCard saved = backend.observeCards().blockingFirst().iterator().next().iterator().next();
        // observeCards' first value is a collection of card groups, and the first card of the
        // first group is taken. Its title keeps only the last four digits, and it stays inactive.
        assertEquals("•••• 1111", saved.title);
        assertFalse(saved.active);
    }

    @Test
    public void theScanButtonOpensTheCardScannerAndACancelledScanChangesNothing() {
        PassengerAddCreditCardActivity screen = openAddCard();
        type(screen, R.id.add_card_number, "4111 1111 1111 1111");
        screen.findViewById(R.id.add_card_scan_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        // The scanner is card.io's CardIOActivity, started with request code 1, manual entry
        // suppressed and expiry scanning on.
        assertEquals(io.card.payment.CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1, scan.requestCode);
        assertTrue(scan.intent.getBooleanExtra("io.card.payment.suppressManual", false));
        assertTrue(scan.intent.getBooleanExtra("io.card.payment.scanExpiry", false));

        // The user leaves the scanner without a card: the fields stay as typed.
        shadowOf(screen).receiveResult(scan.intent, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled result with no data leaves the number as typed, spacing included, and sets
        // no error.
        assertEquals("4111 1111 1111 1111", ((EditText) screen.findViewById(R.id.add_card_number)).getText().toString());
        assertNull(error(screen, R.id.add_card_number));
        // The user stays on the add card form.
        assertTrue(host.top() instanceof AddCreditCardPresenter);
    }

    @Test
    public void invalidFieldsShowTheirErrorsAndNothingIsSent() {
        PassengerAddCreditCardActivity screen = openAddCard();
        // A fresh form shows no number error before anything is typed.
        assertNull(error(screen, R.id.add_card_number));
        // The last digit breaks the Luhn sum; the card expired in January 2020.
        type(screen, R.id.add_card_number, "4111 1111 1111 1112");
        type(screen, R.id.add_card_cardholder_name, "Ana Ruiz");
        type(screen, R.id.add_card_expiry_date, "01/20");
        // A two-digit CVV is rejected along with the number and the expiry.
        type(screen, R.id.add_card_cvv, "12");

        add(screen);

        assertEquals(screen.getString(R.string.add_card_error_number), error(screen, R.id.add_card_number).toString());
        assertEquals(screen.getString(R.string.add_card_error_expiry), error(screen, R.id.add_card_expiry_date).toString());
        assertEquals(screen.getString(R.string.add_card_error_cvv), error(screen, R.id.add_card_cvv).toString());
        // The holder name is valid, so only the three bad fields get errors.
        assertNull(error(screen, R.id.add_card_cardholder_name));
        // Validation blocks the request: nothing reaches the backend and the form stays on top.
        assertTrue(backend.registeredCards().isEmpty());
        assertTrue(host.top() instanceof AddCreditCardPresenter);

        // Correcting the number clears its error.
        type(screen, R.id.add_card_number, "4111 1111 1111 1111");
        shadowOf(Looper.getMainLooper()).idle();
        // Typing a valid number clears its error without pressing add again.
        assertNull(error(screen, R.id.add_card_number));
    }
}
