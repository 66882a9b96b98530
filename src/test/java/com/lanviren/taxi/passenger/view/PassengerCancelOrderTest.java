/*
 * Covers the cancel order screen. openCancel seeds the fake trips backend with two cancel reasons,
 * the second with an email recipient. It stores an accepted order with id 5 and a destination in
 * the fake orders backend, then presents the cancel presenter for that order over the home screen.
 * pick checks a reason row's text and clicks it, and nextEmail scans the application's started
 * activities for a SENDTO intent. The tests then read the recorded cancellations, the order's
 * status and any email that was composed.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import api.CancelRequest;

import app.delivery.CancelOrderPresenter;

import cancelorder.CancelReason;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppView;
import core.CoreModules;
import core.PickupRequest;

import domain.OrderStatus;

import model.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerCancelOrderTest {

    /**
     * nextEmail reads started activities from this application's shadow, so the field must be set
     * by openCancel.
     */
    private PassengerApp app;
    private CoreModules modules;

    /**
     * Signed-in start on the home screen with an accepted order, then its cancel screen.
     */
    private PassengerCancelOrderActivity openCancel() {
        app = SignedIn.app();
        app.order.AppComponent component = SignedIn.signIn("2015550123");
        modules = (CoreModules) component.coreComponent;
        // Row 0 has no email and only cancels; row 1's second argument is an email recipient, so
        // picking it also composes an email.
        modules.backend.trips.setCancelReasons(Arrays.asList(
                new CancelReason("The driver asked me to cancel", null),
                new CancelReason("I want to complain", "support@lanviren.test")));
        PickupRequest order = new PickupRequest(5L, OrderStatus.ACCEPTED);
        order.destination = new Address("5 Harbour Road", null);
        // The orders backend must hold the order so that find(5L) can report its status after
        // cancelling.
        modules.backend.orders.orders.add(order.withStatus(OrderStatus.ACCEPTED));
        PassengerMainActivity main = SignedIn.home();
        AppView host = SignedIn.host();
        // The presenter gets the order object itself, whose id and destination reach the cancel
        // request and the email.
        return SignedIn.present(main, () -> new CancelOrderPresenter(host, order), PassengerCancelOrderActivity.class);
    }

    private static void pick(PassengerCancelOrderActivity screen, int row, String text) {
        RecyclerView list = screen.findViewById(R.id.cancel_order_reasons_items_list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        // The row text is checked before the click, so a reordered list fails at the pick rather
        // than at a later assert.
        assertEquals(text, ((TextView) holder.itemView.findViewById(R.id.cancel_order_reason_item_text)).getText().toString());
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextEmail() {
        Intent intent;
        // Drains started activities until a SENDTO intent appears and returns null once the queue
        // is empty; intents passed over are consumed.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (Intent.ACTION_SENDTO.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void thePickedReasonCancelsTheOrderOnTheBackend() {
        PassengerCancelOrderActivity screen = openCancel();
        pick(screen, 0, "The driver asked me to cancel");

        List<CancelRequest> cancellations = modules.backend.trips.cancellations();
        assertEquals(1, cancellations.size());
        assertEquals("The driver asked me to cancel", cancellations.get(0).reason);
        assertEquals("5 Harbour Road", cancellations.get(0).destination.primary);
        // The order's status in the orders backend turns CANCELED.
        assertEquals(OrderStatus.CANCELED, modules.backend.orders.find(5L).status());
        // A reason without an email starts no SENDTO intent.
        assertNull(nextEmail());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReasonThatAsksForItComposesAnEmail() {
        PassengerCancelOrderActivity screen = openCancel();
        pick(screen, 1, "I want to complain");

        assertEquals(1, modules.backend.trips.cancellations().size());
        Intent email = nextEmail();
        // The intent's data is the bare mailto: scheme; recipient, subject and body travel as
        // extras.
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[] {"support@lanviren.test"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("I want to complain", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the cancel_order_email_body string filled with the order id, "5".
        assertEquals(screen.getString(R.string.cancel_order_email_body, "5"), email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
