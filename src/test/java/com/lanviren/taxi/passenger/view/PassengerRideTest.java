package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SignedIn.idle;
import static start.SignedIn.row;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.UserProfile;

import backend.Backend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.CoreModules;
import core.PickupRequest;

import domain.OrderStatus;

import java.util.Collections;

import model.CardInfo;
import model.Currency;
import model.Money;
import model.PaymentMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import persistence.ScreenStorage;

import profile.ProfileMappers;
import profile.ProfileStore;

import start.SignedIn;

import zd.Product;

/**
 * A ride ordered from the home screen as a new user orders it: where to, the pickup and the
 * destination, the van and cash on the summary, confirm; then the live trip, the payment and the
 * history, as the backend stand-in moves the order on. A ride booked for later is upcoming.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerRideTest {
    private static final Currency EUR = new Currency("EUR", 2);

    private final PassengerApp app = SignedIn.app();
    private Backend backend;
    private PassengerMainActivity home;

    /**
     * Signed in on the home screen; the backend knows the two places and offers two classes.
     */
    private void signedInAtHome() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The backend is taken from the signed-in core component, so the test can seed it and read
        // the orders placed.
        backend = ((CoreModules) SignedIn.signIn("+12015550123").coreComponent).backend;
        // The backend holds the user's profile, which the home screen loads for its side menu.
        backend.profile.saveProfile("+12015550123", new UserProfile(null, null, "+12015550123")).blockingAwait();
        // The searches typed later, "central" and "harb", each pick the first hint, which must be
        // one of these places.
        backend.placeSearch.add("Central Station", "CST", "1 Station Square", 52.3791, 4.9003);
        backend.placeSearch.add("Harbour", "HBR", "2 Quay Street", 52.3900, 4.9200);
        // Economy goes in first, then Van; the summary's row 1 is taken as the van.
        backend.pricing.addProduct(new Product("economy", "Economy", new Money(150L, EUR)), 0, 24);
        backend.pricing.addProduct(new Product("van", "Van", new Money(250L, EUR)), 0, 24);
        home = SignedIn.home();
    }

    /**
     * The home's button, after the location policy is agreed to, opens the next screen.
     */
    private void tapTwice(int button) {
        // The first tap only brings up the location policy hint; tapping the hint agrees to it,
        // and the second tap goes through.
        home.findViewById(button).performClick();
        idle();
        home.findViewById(R.id.main_hint).performClick();
        home.findViewById(button).performClick();
        idle();
    }

    private static void pick(PassengerEditWaypointsActivity search, int field, String typed) {
        ((EditText) search.findViewById(field)).setText(typed);
        // Idle so the hints for the typed text are listed before the first row is tapped.
        idle();
        row(search.findViewById(R.id.edit_waypoints_hints_list), 0).performClick();
        idle();
    }

    /**
     * From the address search: the station to the harbour, the van and cash on the summary, set
     * pickup and Continue on the confirm screen; gives the confirm screen, closing.
     */
    private PassengerConfirmOrderActivity order(PassengerEditWaypointsActivity search) {
        return order(search, R.id.payment_type_cash);
    }

    /**
     * The same, paid the way the payment type screen's button chooses.
     */
    private PassengerConfirmOrderActivity order(PassengerEditWaypointsActivity search, int paymentType) {
        PassengerConfirmOrderActivity confirm = confirmScreen(search, paymentType);
        confirm.findViewById(R.id.confirm_order_details_button).performClick();
        idle();
        // Continue finishes the confirm screen; the callers open the next screen from it.
        assertTrue(confirm.isFinishing());
        return confirm;
    }

    /**
     * From the address search to the confirm screen, paid the way the payment type screen's button
     * chooses.
     */
    private PassengerConfirmOrderActivity confirmScreen(PassengerEditWaypointsActivity search, int paymentType) {
        pick(search, R.id.edit_waypoints_first_address, "central");
        pick(search, R.id.edit_waypoints_second_address, "harb");
        PassengerOrderSummaryActivity summary = SignedIn.next(search, PassengerOrderSummaryActivity.class);
        row(summary.findViewById(R.id.order_summary_services), 1).performClick();
        idle();
        summary.findViewById(R.id.order_summary_payment_type_button).performClick();
        idle();
        // The payment type screen covers the summary and is uncovered back to it after the choice.
        PassengerPaymentTypeActivity payment = SignedIn.cover(summary, PassengerPaymentTypeActivity.class);
        payment.findViewById(paymentType).performClick();
        idle();
        SignedIn.uncover(payment, summary);
        summary.findViewById(R.id.order_summary_set_pickup).performClick();
        idle();
        return SignedIn.next(summary, PassengerConfirmOrderActivity.class);
    }

    /**
     * Book for later on the home: the wheel turned an hour on from its first time, booked; gives
     * the booked time and the address search that opens.
     */
    private long bookAnHourLater(PassengerEditWaypointsActivity[] search) {
        tapTwice(R.id.main_preorder_button);
        PassengerPickupTimeActivity time = SignedIn.cover(home, PassengerPickupTimeActivity.class);
        NumberPicker wheel = time.findViewById(R.id.wheel_time_picker);
        wheel.setValue(12);
        // setValue does not call the listener, so it is called by hand from index 0, where the
        // wheel starts.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 12);
        idle();
        long picked = ((com.lanviren.taxi.passenger.widget.WheelTimePicker) time.timePicker()).time(12);
        time.findViewById(R.id.pickup_time_book_button).performClick();
        idle();
        // The address search is handed back through the one-slot array, beside the returned time.
        search[0] = SignedIn.next(time, PassengerEditWaypointsActivity.class);
        return picked;
    }

    private static String text(android.app.Activity screen, int id) {
        // Looked up through the decor view, so views anywhere in the window are found.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * My trips, opened with the home's side menu and its trips row (the rows are the wallet,
     * places, trips, coupons, ...).
     */
    private RecyclerView myTrips() {
        // Row 2 of the side menu: wallet 0, places 1, trips 2.
        SignedIn.tapSideMenuRow(home, 2);
        return SignedIn.next(home, PassengerTripsActivity.class).findViewById(R.id.trips_trips_list);
    }

    @Test
    public void aRideOrderedFromTheHomeIsFollowedToItsEndPaidRatedAndListedInMyTrips() {
        signedInAtHome();
        tapTwice(R.id.main_where_to_button);
        PassengerConfirmOrderActivity confirm = order(SignedIn.cover(home, PassengerEditWaypointsActivity.class));

        // The backend holds what the user chose: the route, the van at its price, cash.
        PickupRequest placed = backend.orders.orders.get(0);
        assertEquals("Van", placed.category.name);
        assertEquals(new Money(500L, EUR), placed.estimatedCost);
        assertEquals(Collections.singletonList(PaymentMethod.CASH), placed.methods);
        // Two stops: the pickup and the destination.
        assertEquals(2, placed.stops.size());
        assertEquals("Harbour", placed.destination.primary);
        assertFalse(placed.scheduled);

        // The live trip opens and follows the order's statuses.
        PassengerTripActivity trip = SignedIn.next(confirm, PassengerTripActivity.class);
        assertEquals(trip.getString(R.string.trip_status_created), text(trip, R.id.order_creating_progress_status));
        // Each advance moves the order one status on: one makes it accepted, three in all make it
        // transferring, and the fourth finishes it.
        backend.orders.advance(placed.id());
        idle();
        assertEquals(trip.getString(R.string.trip_status_accepted), text(trip, R.id.trip_info_status_title));
        backend.orders.advance(placed.id());
        backend.orders.advance(placed.id());
        idle();
        assertEquals(trip.getString(R.string.trip_status_transferring), text(trip, R.id.trip_info_status_title));

        // The backend finishes it: the trip closes and its payment opens, cash to the driver; the
        // trip complete screen takes the rating to the backend.
        backend.orders.advance(placed.id());
        idle();
        assertTrue(trip.isFinishing());
        PassengerTripPaymentActivity payment = SignedIn.next(trip, PassengerTripPaymentActivity.class);
        assertEquals(payment.getString(R.string.trip_payment_cash), text(payment, R.id.trip_payment_direct));
        PassengerTripCompleteActivity complete = SignedIn.cover(payment, PassengerTripCompleteActivity.class);
        RatingBar stars = complete.findViewById(R.id.trip_complete_rating);
        stars.setRating(4f);
        // The listener is called with fromUser true, as a user's touch would call it.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true);
        idle();
        assertEquals(Integer.valueOf(4), backend.trips.ratings().get(0).rating);
        SignedIn.uncover(complete, payment);
        payment.onBackPressed();
        idle();
        SignedIn.uncover(payment, home);

        // My trips lists the ride among the past trips.
        RecyclerView trips = myTrips();
        // Row 0 is the section header and row 1 the ride; with two items in all, no other trip is
        // listed.
        assertEquals(home.getString(R.string.trips_past), text(row(trips, 0), R.id.trips_list_header));
        assertEquals(home.getString(R.string.trip_status_completed), text(row(trips, 1), R.id.trip_card_status));
        assertEquals("Harbour, 2 Quay Street", text(row(trips, 1), R.id.trip_card_destination_address_text));
        assertEquals(2, trips.getAdapter().getItemCount());
    }

    @Test
    public void aRideOrderedByCardHoldsTheCardAndIsPaidWithIt() {
        signedInAtHome();
        // The saved card exists before the order, so the card payment type has one to hold.
        backend.trips.addSavedCard(new saved.SavedCard("card-1", "•••• 4242", null));
        tapTwice(R.id.main_where_to_button);
        PassengerConfirmOrderActivity confirm = order(SignedIn.cover(home, PassengerEditWaypointsActivity.class), R.id.payment_type_card);
        PickupRequest placed = backend.orders.orders.get(0);
        assertEquals(Collections.singletonList(PaymentMethod.CREDIT_CARD), placed.methods);
        assertEquals(Collections.singletonList(new CardInfo("card-1", null)), placed.cards);

        // The ride ends: its payment starts with the order's card, and Pay bills it once the CVV is in.
        PassengerTripActivity trip = SignedIn.next(confirm, PassengerTripActivity.class);
        // Four advances take the order to its end, as in the ride above.
        for (int step = 0; step < 4; step++) {
            backend.orders.advance(placed.id());
        }
        idle();
        PassengerTripPaymentActivity payment = SignedIn.next(trip, PassengerTripPaymentActivity.class);
        assertEquals("•••• 4242", text(payment, R.id.trip_payment_card));
        // Pay comes first; the billing goes out only once the CVV is typed.
        payment.findViewById(R.id.trip_payment_pay).performClick();
        idle();
        ((EditText) payment.findViewById(R.id.trip_payment_cvv)).setText("123");
        idle();
        // The billing uses the card the order held.
        assertEquals(placed.cards, backend.trips.billings().get(0).cards);
    }

    @Test
    public void aRideBookedForLaterIsScheduledAnnouncedOnTheHomeAndUpcomingInMyTrips() {
        signedInAtHome();
        PassengerEditWaypointsActivity[] search = new PassengerEditWaypointsActivity[1];
        long picked = bookAnHourLater(search);
        PassengerConfirmOrderActivity confirm = order(search[0]);
        SignedIn.uncover(confirm, home);

        PickupRequest placed = backend.orders.orders.get(0);
        assertTrue(placed.scheduled);
        assertEquals(picked, placed.scheduledTime);
        // The home's hint names the booked date and time.
        assertEquals(home.getString(R.string.main_future_order_created, placed.getDate(), placed.getTime()), text(home, R.id.main_hint));
        // No live trip opens for it; My trips shows it as upcoming.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        RecyclerView trips = myTrips();
        assertEquals(home.getString(R.string.trips_upcoming), text(row(trips, 0), R.id.trips_list_header));
        assertEquals("Harbour, 2 Quay Street", text(row(trips, 1), R.id.trip_card_destination_address_text));
    }

    @Test
    public void aRideBookedForATimeTheClocksSkipAtThePickupIsToldOnTheConfirmScreenAndNotOrdered() {
        signedInAtHome();
        // The backend's clocks are Lord Howe Island's, which go from 02:00 to 02:30 on 3 October
        // 2027; the app's clock is 65 minutes before 02:15 that day (on the device's clocks), so
        // the wheel's hour on from its first time is 02:15, which does not exist there.
        backend.orders.zone = java.time.ZoneId.of("Australia/Lord_Howe");
        long skipped = java.time.LocalDateTime.of(2027, 10, 3, 2, 15).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The wheel's first time is 01:10 + 5 = 01:15, and twelve five-minute steps on is 02:15.
        SignedIn.host().getState().clock = () -> skipped - java.util.concurrent.TimeUnit.MINUTES.toMillis(65);
        PassengerEditWaypointsActivity[] search = new PassengerEditWaypointsActivity[1];
        assertEquals(skipped, bookAnHourLater(search));

        PassengerConfirmOrderActivity confirm = confirmScreen(search[0], R.id.payment_type_cash);
        confirm.findViewById(R.id.confirm_order_details_button).performClick();
        idle();
        assertEquals(confirm.getString(R.string.order_pickup_time_non_existent), text(confirm, R.id.info_card_message));
        // Nothing reaches the backend, and the confirm screen stays open for another time.
        assertTrue(backend.orders.orders.isEmpty());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void aFinishedRideIsRecordedOnceItsNotificationGoes() {
        signedInAtHome();
        tapTwice(R.id.main_where_to_button);
        order(SignedIn.cover(home, PassengerEditWaypointsActivity.class));
        PickupRequest placed = backend.orders.orders.get(0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tracking notification's id is the order id as an int.
        int id = placed.id().intValue();
        assertEquals(app.getString(R.string.order_tracking_text, placed.id()),
                shadowOf(shadowOf(notifications).getNotification(id)).getContentText().toString());
        // Completions already logged are counted first, so only the new one is asserted.
        long completions = ShadowLog.getLogsForTag("Analytics").stream().filter(log -> log.msg.startsWith("Order_Completed")).count();

        for (int step = 0; step < 4; step++) {
            backend.orders.advance(placed.id());
        }
        idle();

        // The order is recorded as finished and its completion logged, once; its notification is gone.
        assertEquals(OrderStatus.COMPLETED, backend.orders.find(placed.id()).status());
        // Finished orders are keyed by the order id as a string.
        assertTrue(ProfileStore.load(new ScreenStorage(app), "finishedOrders", ProfileMappers.FINISHED_ORDERS)
                .containsKey(placed.id().toString()));
        // Exactly one more, so the completion is logged once.
        assertEquals(completions + 1, ShadowLog.getLogsForTag("Analytics").stream().filter(log -> log.msg.startsWith("Order_Completed")).count());
        assertNull(shadowOf(notifications).getNotification(id));
    }
}
