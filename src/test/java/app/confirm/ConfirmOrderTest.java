package app.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.delivery.ConfirmOrderPresenter;
import app.domain.DeliverySlot;
import app.model.PlacedOrder;
import app.model.StoreSelection;
import app.payment.BillingInfo;

import backend.Backend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerAuthActivity;
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity;
import com.lanviren.taxi.passenger.view.PassengerPickupDetailsActivity;

import core.AppState;
import core.AppView;
import core.CoreModules;
import core.PickupRequest;

import domain.OrderStatus;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.CompletableSubject;

import model.Address;
import model.PickupTimestamp;
import model.Stop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import route.StopRepository;

import start.SignedIn;

import trip.TripViewModel;

/**
 * The confirm-order screen. The order summary opens it (app.map.layers.ScreenRouter); the test
 * asks the app's own navigation to present it for a pickup point of its own, as the summary does.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {
    private final PassengerApp app = SignedIn.app();
    private final AppView navigation = SignedIn.host();
    private final AppState state = (AppState) app.flow.state;
    private final Backend backend = ((CoreModules) ((app.order.AppComponent) state.component).coreComponent).backend;
    /**
     * onOrderCanceled does nothing, so a cancel leaves this trip as it is.
     */
    private final TripViewModel trip = new TripViewModel() {
        @Override
        public void onOrderCanceled() {
        }
    };

    /**
     * opened is a one-element array, so the caller gets the result observer back along with the
     * activity.
     */
    private PassengerConfirmOrderActivity open(PickupTimestamp pickup, TestObserver<PlacedOrder>[] opened) {
        // A front activity is started so the confirm screen that navigation launches can be read
        // as its next started activity.
        PassengerAuthActivity front = Robolectric.buildActivity(PassengerAuthActivity.class).setup().get();
        // Each call builds fresh stops on the app's own scheduler and state.
        trip.stops = new StopRepository(state.scheduler, state);
        // The 4L given to the presenter is the value the time row shows.
        opened[0] = navigation.<PlacedOrder>present(null, () -> new ConfirmOrderPresenter(navigation, pickup, new DeliverySlot(),
                new StoreSelection(true), new BillingInfo(new StoreSelection(false)), 4L, trip), null).test();
        PassengerConfirmOrderActivity activity = SignedIn.next(front, PassengerConfirmOrderActivity.class);
        return activity;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void confirmingPlacesTheOrderAtThePickupPlaceAndTheScreenCloses() {
        // The station sits at 52.5251, 13.3694, one ten-thousandth of a degree off the pin.
        backend.placeSearch.add("Central Station", "CS", "Europaplatz 1", 52.5251, 13.3694);
        TestObserver<PlacedOrder>[] opened = new TestObserver[1];
        PassengerConfirmOrderActivity activity = open(new PickupTimestamp(52.5252, 13.3695, 10f, 0L), opened);

        assertEquals("Central Station", text(activity, R.id.confirm_order_first_address_line));
        assertEquals("Europaplatz 1", text(activity, R.id.confirm_order_second_address_line));
        assertEquals("4", text(activity, R.id.confirm_order_time_value));
        assertEquals(View.GONE, activity.findViewById(R.id.confirm_order_warning_text).getVisibility());
        // Nothing is ordered before the user confirms.
        assertTrue(backend.orders.orders.isEmpty());

        activity.findViewById(R.id.confirm_order_details_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The backend holds the order, picked up at the station the pin was at, and the app
        // tracks it; the screen has closed with the placed order.
        assertEquals(1, backend.orders.orders.size());
        PickupRequest order = backend.orders.orders.get(0);
        // A delta of 0 means an exact match: the order takes the station's coordinates, not the
        // pin's.
        assertEquals(52.5251, order.pickupTimestamp.latitude, 0);
        assertEquals(13.3694, order.pickupTimestamp.longitude, 0);
        // The app's own list holds the placed order, still in CREATED.
        assertEquals(OrderStatus.CREATED, state.orders.get(state.orders.indexOf(order)).status());
        opened[0].assertValue(placed -> placed.id.equals(order.id()));
        assertTrue(activity.isFinishing());
        // The presenter has left the navigation stack, not just the screen.
        assertFalse(navigation.stack().stream().anyMatch(presenter -> presenter instanceof ConfirmOrderPresenter));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPinWithNoAddressIsWarnedAboutAndTheOrderGoesToThePin() {
        TestObserver<PlacedOrder>[] opened = new TestObserver[1];
        // This test adds no place, so the pin has no address to show.
        PassengerConfirmOrderActivity activity = open(new PickupTimestamp(48.1374, 11.5755, 10f, 0L), opened);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirm_order_warning_text).getVisibility());
        activity.findViewById(R.id.confirm_order_details_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PickupRequest order = backend.orders.orders.get(0);
        // With no place found, the order keeps the pin's own latitude.
        assertEquals(48.1374, order.pickupTimestamp.latitude, 0);
        opened[0].assertValueCount(1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cancellingWhileTheOrderIsBeingCreatedDropsItAndTheScreenStays() {
        // The order request does not finish until the test completes this subject.
        CompletableSubject answer = CompletableSubject.create();
        backend.orders.answer = answer;
        TestObserver<PlacedOrder>[] opened = new TestObserver[1];
        PassengerConfirmOrderActivity activity = open(new PickupTimestamp(48.1374, 11.5755, 10f, 0L), opened);

        activity.findViewById(R.id.confirm_order_details_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While the request is open, the progress shows and confirm is disabled, so a second order
        // cannot start.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_creating_progress_container).getVisibility());
        assertFalse(activity.findViewById(R.id.confirm_order_details_button).isEnabled());

        activity.findViewById(R.id.order_creating_progress_cancel_button).performClick();
        // The server's answer comes too late: nobody waits for it any more.
        answer.onComplete();
        shadowOf(Looper.getMainLooper()).idle();

        // The progress is gone, no failure is told, and the user can confirm again.
        assertEquals(View.GONE, activity.findViewById(R.id.order_creating_progress_container).getVisibility());
        // No info card is shown, so the cancel is not reported as a failure.
        assertEquals(View.GONE, activity.findViewById(R.id.confirm_order_info_card).getVisibility());
        assertTrue(activity.findViewById(R.id.confirm_order_details_button).isEnabled());
        assertFalse(activity.isFinishing());
        assertTrue(backend.orders.orders.isEmpty());
        opened[0].assertNoValues();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void thePickupDetailsButtonOpensTheDetailsOfTheTripsPickup() {
        TestObserver<PlacedOrder>[] opened = new TestObserver[1];
        PassengerConfirmOrderActivity activity = open(new PickupTimestamp(52.5252, 13.3695, 10f, 0L), opened);
        // The trip's first stop is the pickup. Its address is set after the screen opens, and the
        // details screen must read the note from it.
        Stop pickup = (Stop) trip.stops.get(0).item;
        pickup.address = new Address("Europaplatz 1", "Berlin");
        pickup.address.note = "Gate 2";

        activity.findViewById(R.id.confirm_order_pickup_details_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PassengerPickupDetailsActivity details = SignedIn.next(activity, PassengerPickupDetailsActivity.class);
        assertEquals("Gate 2", ((TextView) details.findViewById(R.id.pickup_details_entrance)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPickupTimeTheClocksSkipAtThePickupIsToldAndNothingIsOrdered() {
        // The backend's clocks are Lord Howe Island's, which go from 02:00 to 02:30 on 3 October
        // 2027: a pickup at 02:15 that day (on the device's clocks) does not exist there.
        backend.orders.zone = java.time.ZoneId.of("Australia/Lord_Howe");
        // 02:15 local to the device is turned into epoch milliseconds and handed over as the
        // pickup time.
        long skipped = java.time.LocalDateTime.of(2027, 10, 3, 2, 15).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        TestObserver<PlacedOrder>[] opened = new TestObserver[1];
        PassengerConfirmOrderActivity activity = open(new PickupTimestamp(52.5252, 13.3695, 10f, skipped), opened);

        activity.findViewById(R.id.confirm_order_details_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The skipped time is reported on the info card and nothing reaches the backend.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirm_order_info_card).getVisibility());
        assertEquals(activity.getString(R.string.order_pickup_time_non_existent), text(activity, R.id.info_card_message));
        assertTrue(backend.orders.orders.isEmpty());
        assertFalse(activity.isFinishing());
        opened[0].assertNoValues();
    }

    private static String text(PassengerConfirmOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
