/*
 * Robolectric tests that drive the passenger trip screen from start to finish. Each test signs in
 * and stores an order in the app state, and some also add it to the in-memory backend's order
 * list. The test then reaches the trip screen the way a user would: home screen, then trip
 * history, then the first trip card. After that it changes the order, either through the app state
 * or through the backend, and checks the trip screen's views or whether it is finishing. The main
 * looper is idled after every step because started activities and presenter updates are only
 * delivered once it runs.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.delivery.TripsPresenter;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.AppView;
import core.CoreModules;
import core.PickupRequest;

import domain.OrderStatus;

import model.Address;
import model.Stop;
import model.StopType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassengerTripTest {

    /**
     * Set by signIn, so every test must call signIn before touching app state or the backend.
     */
    private PassengerApp app;
    private CoreModules modules;

    /**
     * Takes the running application, sets the user on its session and keeps the core modules so
     * tests can reach the in-memory backend; the casts assume the test application's component
     * types.
     */
    private void signIn() {
        app = (PassengerApp) RuntimeEnvironment.getApplication();
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        component.userSession().setUser("2015550123");
        modules = (CoreModules) component.coreComponent;
    }

    /**
     * Builds a scheduled order with a pickup and a destination stop, with times derived from the
     * id: id 3 gives createdTime 3000 and scheduledTime 15000. Only the destination address has a
     * subtitle, and the first test reads it back.
     */
    private static PickupRequest order(long id, OrderStatus status, String from, String to) {
        PickupRequest order = new PickupRequest(id, status);
        order.createdTime = 1000L * id;
        Stop pickup = new Stop(StopType.PICKUP);
        pickup.address = new Address(from, null);
        Stop dropoff = new Stop(StopType.DESTINATION);
        dropoff.address = new Address(to, "Port district");
        order.stops = Arrays.asList(pickup, dropoff);
        // The destination is the same Address object as the drop-off stop's, so both report the
        // same primary and secondary text.
        order.destination = dropoff.address;
        // Booked ahead, so the trip history lists it among the upcoming trips.
        order.scheduled = true;
        order.scheduledTime = 5000L * id;
        return order;
    }

    /**
     * The home screen, the trip history from it, and the trip in the history's first card (the
     * upcoming trip).
     */
    private PassengerTripActivity openTripFromHistory() {
        PassengerMainActivity main = Robolectric.buildActivity(PassengerMainActivity.class).setup().get();
        AppView host = (AppView) app.flow.view;
        // Presenting TripsPresenter on the host makes the home screen start the trips activity,
        // whose intent is then read from the home screen's shadow.
        host.present(null, () -> new TripsPresenter(host), null).subscribe();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PassengerTripsActivity trips = Robolectric.buildActivity(PassengerTripsActivity.class, intent).setup().visible().get();
        // Lets the trip list fill from the app state before it is scrolled.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = trips.findViewById(R.id.trips_trips_list);
        // Row 0 of the history holds the section header, so the single upcoming trip is row 1.
        // Scrolling binds its holder; without it findViewHolderForAdapterPosition could return
        // null.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(trips).getNextStartedActivity();
        assertEquals(PassengerTripActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the trips screen started, so the trip screen gets exactly the
        // extras the click put there.
        PassengerTripActivity screen = Robolectric.buildActivity(PassengerTripActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(PassengerTripActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Checks only the view's own visibility, so both INVISIBLE and GONE count as not shown.
     */
    private static boolean shown(PassengerTripActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void anActiveOrderOpenedFromTheHistoryShowsItsStatusDriverAndDestination() {
        signIn();
        ((AppState) app.flow.state).putOrder(order(3, OrderStatus.ACCEPTED, "Main Street", "Harbour Road"));

        PassengerTripActivity screen = openTripFromHistory();

        assertEquals(screen.getString(R.string.trip_status_accepted), text(screen, R.id.trip_info_status_title));
        assertTrue(shown(screen, R.id.trip_info_driver_container));
        assertTrue(shown(screen, R.id.trip_info_call));
        assertEquals("Harbour Road", text(screen, R.id.trip_info_destination_title));
        assertEquals("Port district", text(screen, R.id.trip_info_destination_subtitle));
        // A driver has the order: no "looking for a driver" overlay.
        assertTrue(!shown(screen, R.id.order_creating_progress_container));
    }

    @Test
    public void anOpenTripShowsTheDriverOnceTheBackendMovesTheOrderOn() {
        signIn();
        // A CREATED order has no driver yet, so the screen opens with the looking-for-a-driver
        // overlay.
        PickupRequest order = order(6, OrderStatus.CREATED, "Main Street", "Harbour Road");
        // The backend has the order too; it tells the app when a driver takes it.
        modules.backend.orders.orders.add(order.withStatus(OrderStatus.CREATED));
        ((AppState) app.flow.state).putOrder(order);
        PassengerTripActivity screen = openTripFromHistory();
        assertTrue(shown(screen, R.id.order_creating_progress_container));

        // Moves the backend's copy with id 6 one step on; from CREATED this test expects ACCEPTED
        // once the idle delivers the update.
        modules.backend.orders.advance(6L);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.trip_status_accepted), text(screen, R.id.trip_info_status_title));
        assertTrue(shown(screen, R.id.trip_info_driver_container));
        assertTrue(!shown(screen, R.id.order_creating_progress_container));
    }

    @Test
    public void anOrderRemovedFromTheAppClosesItsTripScreen() {
        signIn();
        PickupRequest order = order(5, OrderStatus.ARRIVING, "Main Street", "Harbour Road");
        AppState state = (AppState) app.flow.state;
        state.putOrder(order);
        PassengerTripActivity screen = openTripFromHistory();
        assertTrue(!screen.isFinishing());

        state.removeOrder(order);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTripScreenClosesWhenTheBackendFinishesItsOrder() {
        signIn();
        // From TRANSFERRING, a single backend advance is expected to end the order and close the
        // screen.
        PickupRequest order = order(7, OrderStatus.TRANSFERRING, "Main Street", "Harbour Road");
        modules.backend.orders.orders.add(order.withStatus(OrderStatus.TRANSFERRING));
        ((AppState) app.flow.state).putOrder(order);
        PassengerTripActivity screen = openTripFromHistory();
        assertTrue(!screen.isFinishing());

        modules.backend.orders.advance(7L);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelledOrderIsAnnouncedOnItsTripScreen() {
        signIn();
        PickupRequest order = order(8, OrderStatus.CREATED, "Main Street", "Harbour Road");
        // The backend has the order too; it cancels it when the user asks.
        modules.backend.orders.orders.add(order.withStatus(OrderStatus.CREATED));
        ((AppState) app.flow.state).putOrder(order);
        PassengerTripActivity screen = openTripFromHistory();
        assertTrue(shown(screen, R.id.order_creating_progress_container));
        // Before the cancel, the overlay shows the created status and there is no driver section.
        assertEquals(screen.getString(R.string.trip_status_created), text(screen, R.id.order_creating_progress_status));
        assertTrue(!shown(screen, R.id.trip_info_driver_container));

        screen.findViewById(R.id.order_creating_progress_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one cancellation reaches the backend, and it carries this order's destination.
        assertEquals(1, modules.backend.trips.cancellations().size());
        assertEquals("Harbour Road", modules.backend.trips.cancellations().get(0).destination.primary);
        assertTrue(!shown(screen, R.id.order_creating_progress_container));
        assertEquals(screen.getString(R.string.trip_status_canceled), text(screen, R.id.trip_info_status_title));
        // The subtitle is formatted with the order id as a string, here 8.
        assertEquals(screen.getString(R.string.trip_order_cancelled, "8"), text(screen, R.id.trip_info_status_subtitle));
    }

    @Test
    public void theSosButtonKeepsItsPlaceWhenTheInsetsComeAgain() {
        signIn();
        ((AppState) app.flow.state).putOrder(order(9, OrderStatus.ACCEPTED, "Main Street", "Harbour Road"));
        PassengerTripActivity screen = openTripFromHistory();
        View content = screen.findViewById(android.R.id.content);
        // A 40-pixel top system inset is dispatched twice. The test passes only if the second
        // dispatch leaves the SOS button's top margin where the first one put it, so the margin
        // must not grow by 40 each time.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 40, 0, 0)).build();
        content.dispatchApplyWindowInsets(insets);
        int margin = ((ViewGroup.MarginLayoutParams) screen.findViewById(R.id.sos_button).getLayoutParams()).topMargin;

        content.dispatchApplyWindowInsets(insets);

        assertEquals(margin, ((ViewGroup.MarginLayoutParams) screen.findViewById(R.id.sos_button).getLayoutParams()).topMargin);
    }
}
