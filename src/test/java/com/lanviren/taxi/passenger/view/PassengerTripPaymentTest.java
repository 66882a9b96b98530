/*
 * Tests the payment screen the app opens when the backend finishes a trip. Each trip is put in
 * TRANSFERRING status in both the backend's orders and the app state, and the backend then
 * advances it. After idling, the home screen has started the payment activity. There are two
 * setups. openPayment fills the card use case directly and builds the activity from the started
 * intent. paymentOverHome and the picker test save cards in the backend and use SignedIn.cover.
 * The app and modules fields are filled by these setups and read by the tests afterwards.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import app.payment.BillingInfo;

import cards.PaymentCard;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.CoreModules;
import core.PickupRequest;

import domain.OrderStatus;

import model.CardInfo;
import model.Currency;
import model.Money;
import model.PaymentMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerTripPaymentTest {

    private PassengerApp app;
    private CoreModules modules;
    /**
     * This is the card that finishedTrip offers and that openPayment saves when no cards are
     * passed. Its label is what the card button is expected to show.
     */
    private final CardInfo card = new CardInfo("card-1", "•••• 4242");

    /**
     * Signed-in start on the home screen with a saved card that needs its CVV and the trip under
     * way; the backend finishes the trip and the app opens its payment screen.
     */
    private PassengerTripPaymentActivity openPayment(PickupRequest trip, CardInfo... saved) {
        // Unlike the other setups, this one takes the application and sets the session's user
        // directly instead of calling SignedIn.signIn.
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        component.userSession().setUser("2015550123");
        modules = (CoreModules) component.coreComponent;
        java.util.List<PaymentCard> cards = new java.util.ArrayList<>();
        // An empty varargs array falls back to the default card, so openPayment(trip) and
        // openPayment(trip, card) save the same list.
        for (CardInfo info : saved.length == 0 ? new CardInfo[] {card} : saved) {
            cards.add(new PaymentCard(new PaymentCard.CardData(info, true, new BillingInfo(null)), true));
        }
        modules.cardUseCase().cards.set(cards);
        PassengerMainActivity main = SignedIn.home();
        // The same trip in TRANSFERRING status goes to the backend's orders and to the app state
        // before the backend advances it.
        modules.backend.orders.orders.add(trip.withStatus(OrderStatus.TRANSFERRING));
        ((AppState) app.flow.state).putOrder(trip.withStatus(OrderStatus.TRANSFERRING));
        modules.backend.orders.advance(trip.id());
        // Idling runs the status change, so the home screen's next started activity can be read
        // from its shadow and checked as the payment screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PassengerTripPaymentActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from that intent so it receives what the home screen put in it.
        // The idle after setup lets its initial work finish.
        PassengerTripPaymentActivity screen = Robolectric.buildActivity(PassengerTripPaymentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private PickupRequest finishedTrip() {
        PickupRequest trip = new PickupRequest(52L, OrderStatus.COMPLETED);
        trip.finalCost = new Money(1800L, new Currency("USD", 2));
        // The fare equals the final cost, and the cost line must show this Money's toString. The
        // trip offers credit card and cash, and the test below expects the cash label on the
        // direct payment text.
        trip.fare = trip.finalCost;
        trip.cards = Collections.singletonList(card);
        trip.methods = Arrays.asList(PaymentMethod.CREDIT_CARD, PaymentMethod.CASH);
        return trip;
    }

    @Test
    public void theScreenShowsTheCostTheWaysToPayAndTheSelectedCard() {
        PassengerTripPaymentActivity screen = openPayment(finishedTrip());
        assertEquals(new Money(1800L, new Currency("USD", 2)).toString(),
                ((TextView) screen.findViewById(R.id.trip_payment_cost)).getText().toString());
        assertEquals(screen.getString(R.string.trip_payment_cash),
                ((TextView) screen.findViewById(R.id.trip_payment_direct)).getText().toString());
        assertEquals("•••• 4242", ((Button) screen.findViewById(R.id.trip_payment_card)).getText().toString());
        Button pay = screen.findViewById(R.id.trip_payment_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals(screen.getString(R.string.trip_payment_pay), pay.getText().toString());
        // Before Pay is tapped the CVV field is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.trip_payment_cvv).getVisibility());
    }

    @Test
    public void payingByCardTakesACvvOfThreeOrFourDigitsOnly() {
        PassengerTripPaymentActivity screen = openPayment(finishedTrip());
        screen.findViewById(R.id.trip_payment_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText cvv = screen.findViewById(R.id.trip_payment_cvv);
        assertEquals(View.VISIBLE, cvv.getVisibility());

        // Two digits are too few and a letter is not allowed, so neither entry sends a billing and
        // the backend's billings stay empty.
        cvv.setText("12");
        cvv.setText("12a");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(modules.backend.trips.billings().isEmpty());

        // A three-digit CVV sends one billing as soon as it is typed, with no further press,
        // carrying the chosen card.
        cvv.setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, modules.backend.trips.billings().size());
        assertEquals(Collections.singletonList(card), modules.backend.trips.billings().get(0).cards);
    }

    @Test
    public void theCardButtonOpensTheCardPickerAndThePickedCardIsTheOneToPayWith() {
        CardInfo other = new CardInfo("card-2", "•••• 1881");
        PickupRequest trip = finishedTrip();
        // The trip offers both cards and both are saved, so the picker has a second row to pick.
        trip.cards = Arrays.asList(card, other);
        PassengerTripPaymentActivity screen = openPayment(trip, card, other);
        screen.findViewById(R.id.trip_payment_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PassengerCardSelectionActivity.class.getName(), next.getComponent().getClassName());
        PassengerCardSelectionActivity picker = Robolectric.buildActivity(PassengerCardSelectionActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = picker.findViewById(R.id.card_selection_list);
        // The list is measured and laid out by hand at 1080 pixels wide so the RecyclerView
        // creates its view holders. Without a layout pass, findViewHolderForAdapterPosition would
        // find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Picking the second row finishes the picker, and the payment screen's card button then
        // shows that card's label.
        assertTrue(picker.isFinishing());
        assertEquals("•••• 1881", ((Button) screen.findViewById(R.id.trip_payment_card)).getText().toString());
    }

    /**
     * The backend holds the user's saved cards: the payment screen starts with the trip's card,
     * and its card button opens the picker, which lists them.
     */
    @Test
    public void theCardPickerListsTheCardsTheBackendHolds() {
        // Here the cards are saved in the backend rather than set on the card use case. The
        // payment screen still starts with the trip's card.
        app.order.AppComponent component = SignedIn.signIn("2015550123");
        modules = (CoreModules) component.coreComponent;
        modules.backend.trips.addSavedCard(new saved.SavedCard("card-1", "•••• 4242", null));
        modules.backend.trips.addSavedCard(new saved.SavedCard("card-2", "•••• 1881", null));
        PassengerMainActivity main = SignedIn.home();
        PickupRequest trip = finishedTrip();
        modules.backend.orders.orders.add(trip.withStatus(OrderStatus.TRANSFERRING));
        ((AppState) SignedIn.app().flow.state).putOrder(trip.withStatus(OrderStatus.TRANSFERRING));
        modules.backend.orders.advance(trip.id());
        SignedIn.idle();
        // cover returns the activity that the home screen started on top of itself.
        PassengerTripPaymentActivity screen = SignedIn.cover(main, PassengerTripPaymentActivity.class);
        assertEquals("•••• 4242", ((Button) screen.findViewById(R.id.trip_payment_card)).getText().toString());

        screen.findViewById(R.id.trip_payment_card).performClick();
        SignedIn.idle();
        PassengerCardSelectionActivity picker = SignedIn.cover(screen, PassengerCardSelectionActivity.class);

        RecyclerView list = picker.findViewById(R.id.card_selection_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Signed in with the backend's saved cards, the home screen, the trip finished by the backend:
     * its payment screen covers the home.
     */
    private PassengerTripPaymentActivity paymentOverHome(PickupRequest trip, saved.SavedCard... saved) {
        // Each given saved card goes to the backend; with none passed, the user has no saved card.
        modules = (CoreModules) SignedIn.signIn("2015550123").coreComponent;
        for (saved.SavedCard card : saved) {
            modules.backend.trips.addSavedCard(card);
        }
        PassengerMainActivity main = SignedIn.home();
        modules.backend.orders.orders.add(trip.withStatus(OrderStatus.TRANSFERRING));
        ((AppState) SignedIn.app().flow.state).putOrder(trip.withStatus(OrderStatus.TRANSFERRING));
        modules.backend.orders.advance(trip.id());
        SignedIn.idle();
        return SignedIn.cover(main, PassengerTripPaymentActivity.class);
    }

    /**
     * On the card picker: Add card, a valid card typed in and added; the add card screen and the
     * picker close, and the bank's page of the new card opens.
     */
    private static PassengerCard3DSecureActivity addCard(PassengerCardSelectionActivity picker) {
        // The picker's right toolbar icon is its Add card action.
        picker.findViewById(R.id.toolbar_icon_right).performClick();
        SignedIn.idle();
        PassengerAddCreditCardActivity add = SignedIn.cover(picker, PassengerAddCreditCardActivity.class);
        SignedIn.addCard(add);
        // Adding the card finishes the picker. The activity the add screen starts next is the
        // bank's page for the new card.
        assertTrue(picker.isFinishing());
        return SignedIn.next(add, PassengerCard3DSecureActivity.class);
    }

    /**
     * The user closes the bank's page: the screen under it comes back.
     */
    private static void closeBankPage(PassengerCard3DSecureActivity bank, android.app.Activity below) {
        bank.findViewById(R.id.toolbar_icon_left).performClick();
        SignedIn.uncover(bank, below);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void withNoCardThePayButtonOpensThePickerWhereAnAddedCardIsTheOneToPayWith() {
        PickupRequest trip = finishedTrip();
        trip.cards = Collections.emptyList();
        PassengerTripPaymentActivity screen = paymentOverHome(trip);
        // With no card on the trip, the pay button reads as the add card label.
        assertEquals(screen.getString(R.string.trip_payment_add_card), text(screen, R.id.trip_payment_pay));

        screen.findViewById(R.id.trip_payment_pay).performClick();
        SignedIn.idle();
        PassengerCard3DSecureActivity bank = addCard(SignedIn.cover(screen, PassengerCardSelectionActivity.class));
        // The picker closed with the new card; the bank approves it, and the payment asks for its CVV.
        String added = modules.backend.trips.observeCards().blockingFirst().iterator().next().iterator().next().id;
        // The backend approves the check before the bank page is closed. Back on the payment
        // screen, the new card is the chosen one and its CVV field shows.
        modules.backend.trips.approveSecureCheck(added);
        closeBankPage(bank, screen);
        assertEquals("•••• 5100", text(screen, R.id.trip_payment_card));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.trip_payment_cvv).getVisibility());
        ((EditText) screen.findViewById(R.id.trip_payment_cvv)).setText("123");
        SignedIn.idle();
        // The billing carries the new card's id with a null label, matched through CardInfo
        // equality.
        assertEquals(Collections.singletonList(new CardInfo(added, null)), modules.backend.trips.billings().get(0).cards);
    }

    @Test
    public void theChosenCardStaysWhileTheUserHasItAndGoesWithIt() {
        PassengerTripPaymentActivity screen = paymentOverHome(finishedTrip(), new saved.SavedCard("card-1", "•••• 4242", null));
        screen.findViewById(R.id.trip_payment_card).performClick();
        SignedIn.idle();
        PassengerCard3DSecureActivity bank = addCard(SignedIn.cover(screen, PassengerCardSelectionActivity.class));
        closeBankPage(bank, screen);
        assertEquals("•••• 5100", text(screen, R.id.trip_payment_card));

        // The bank approves the new card: it stays the one to pay with.
        java.util.Iterator<saved.SavedCard> saved = modules.backend.trips.observeCards().blockingFirst().iterator().next().iterator();
        saved.next();
        String added = saved.next().id;
        modules.backend.trips.approveSecureCheck(added);
        SignedIn.idle();
        // After the approval the new card stays chosen, and the button reads Pay instead of asking
        // for a card.
        assertEquals("•••• 5100", text(screen, R.id.trip_payment_card));
        assertEquals(screen.getString(R.string.trip_payment_pay), text(screen, R.id.trip_payment_pay));

        // The card is deleted: none is left chosen.
        modules.backend.trips.deleteCard(added).blockingGet();
        SignedIn.idle();
        assertEquals("", text(screen, R.id.trip_payment_card));
        assertEquals(screen.getString(R.string.trip_payment_add_card), text(screen, R.id.trip_payment_pay));
    }

    @Test
    public void sosWithOneNumberDialsItAtOnce() {
        PickupRequest trip = finishedTrip();
        // With exactly one SOS contact, the tap dials it without asking the user to pick a number.
        trip.sosContacts = Collections.singletonList("112");
        PassengerTripPaymentActivity screen = openPayment(trip);
        View sos = screen.findViewById(R.id.trip_payment_sos);
        assertEquals(View.VISIBLE, sos.getVisibility());

        sos.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent;
        Intent call = null;
        // Every activity started on the application is drained, and the last one whose data uses
        // the tel scheme is kept as the call.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getData() != null && "tel".equals(intent.getData().getScheme())) {
                call = intent;
            }
        }
        assertEquals("tel:112", call.getDataString());
    }
}
