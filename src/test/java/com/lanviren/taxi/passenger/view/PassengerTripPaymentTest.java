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

import java.util.Arrays;
import java.util.Collections;

import app.delivery.TripPaymentPresenter;
import app.payment.BillingInfo;

import cards.PaymentCard;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppView;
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

@RunWith(RobolectricTestRunner.class)
public class PassengerTripPaymentTest {

    private PassengerApp app;
    private CoreModules modules;
    private final CardInfo card = new CardInfo("card-1", "•••• 4242");

    /**
     * Signed-in start on the home screen with a saved card that needs its CVV, then the payment
     * screen of a finished trip paid by card.
     */
    private PassengerTripPaymentActivity openPayment(PickupRequest trip) {
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        component.userSession().setUser("2015550123");
        modules = (CoreModules) component.coreComponent;
        modules.cardUseCase().cards.set(Collections.singletonList(
                new PaymentCard(new PaymentCard.CardData(card, true, new BillingInfo(null)), true)));
        PassengerMainActivity main = Robolectric.buildActivity(PassengerMainActivity.class).setup().get();
        AppView host = (AppView) app.flow.view;
        host.present(null, () -> new TripPaymentPresenter(host, trip), null).subscribe();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PassengerTripPaymentActivity screen = Robolectric.buildActivity(PassengerTripPaymentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private PickupRequest finishedTrip() {
        PickupRequest trip = new PickupRequest(52L, OrderStatus.COMPLETED);
        trip.finalCost = new Money(1800L, new Currency("USD", 2));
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
        assertEquals(View.GONE, screen.findViewById(R.id.trip_payment_cvv).getVisibility());
    }

    @Test
    public void payingByCardTakesACvvOfThreeOrFourDigitsOnly() {
        PassengerTripPaymentActivity screen = openPayment(finishedTrip());
        screen.findViewById(R.id.trip_payment_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText cvv = screen.findViewById(R.id.trip_payment_cvv);
        assertEquals(View.VISIBLE, cvv.getVisibility());

        cvv.setText("12");
        cvv.setText("12a");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(modules.backend.trips.billings().isEmpty());

        cvv.setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, modules.backend.trips.billings().size());
        assertEquals(Collections.singletonList(card), modules.backend.trips.billings().get(0).cards);
    }

    @Test
    public void sosWithOneNumberDialsItAtOnce() {
        PickupRequest trip = finishedTrip();
        trip.sosContacts = Collections.singletonList("112");
        PassengerTripPaymentActivity screen = openPayment(trip);
        View sos = screen.findViewById(R.id.trip_payment_sos);
        assertEquals(View.VISIBLE, sos.getVisibility());

        sos.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent;
        Intent call = null;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getData() != null && "tel".equals(intent.getData().getScheme())) {
                call = intent;
            }
        }
        assertEquals("tel:112", call.getDataString());
    }
}
