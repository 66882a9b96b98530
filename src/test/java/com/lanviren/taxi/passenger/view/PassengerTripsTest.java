/*
 * Robolectric tests for the trip history list. The first test checks that past trips stored on the
 * in-memory backend are loaded a page at a time as the list is scrolled. The second checks that an
 * upcoming trip kept in the app state moves to the past section once its status stops being
 * active. Sign-in, the home screen and presenting the history all go through the SignedIn helpers,
 * and signIn must run before the other helpers so that app and modules are set.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerTripsTest {

    private PassengerApp app;
    private CoreModules modules;

    private void signIn() {
        app = SignedIn.app();
        app.order.AppComponent component = SignedIn.signIn("2015550123");
        modules = (CoreModules) component.coreComponent;
    }

    /**
     * The home screen, then the trip history as the side menu opens it.
     */
    private PassengerTripsActivity openTrips() {
        // Opens the home screen, then presents TripsPresenter on the host and returns the trips
        // activity it starts.
        PassengerMainActivity main = SignedIn.home();
        AppView host = SignedIn.host();
        return SignedIn.present(main, () -> new TripsPresenter(host), PassengerTripsActivity.class);
    }

    /**
     * Unlike the trip-screen helper, this trip is not scheduled and its destination has no
     * subtitle; createdTime is passed in so tests control the list order.
     */
    private static PickupRequest trip(long id, OrderStatus status, long createdTime, String from, String to) {
        PickupRequest trip = new PickupRequest(id, status);
        trip.createdTime = createdTime;
        Stop pickup = new Stop(StopType.PICKUP);
        pickup.address = new Address(from, null);
        Stop dropoff = new Stop(StopType.DESTINATION);
        dropoff.address = new Address(to, null);
        trip.stops = Arrays.asList(pickup, dropoff);
        return trip;
    }

    private static RecyclerView list(PassengerTripsActivity screen) {
        return screen.findViewById(R.id.trips_trips_list);
    }

    /**
     * Scrolls and idles so the row's holder is bound before it is read; a row past the adapter's
     * end yields a null holder.
     */
    private static String text(RecyclerView list, int row, int id) {
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pastTripsLoadPageByPageAsTheUserScrollsDown() {
        signIn();
        // Twelve completed trips are created, with createdTime running from 1000 for trip 1 to
        // 12000 for trip 12.
        for (int i = 1; i <= 12; i++) {
            modules.backend.trips.addTrip(trip(i, OrderStatus.COMPLETED, 1000L * i, "Street " + i, "Harbour " + i));
        }
        PassengerTripsActivity screen = openTrips();
        RecyclerView list = list(screen);

        // The first page: the header and the ten latest trips, latest first.
        assertEquals(screen.getString(R.string.trips_past), text(list, 0, R.id.trips_list_header));
        assertEquals("Street 12", text(list, 1, R.id.trip_card_pickup_address));
        assertEquals("Harbour 12", text(list, 1, R.id.trip_card_destination_address_text));
        assertEquals(screen.getString(R.string.trip_status_completed), text(list, 1, R.id.trip_card_status));

        // 11 rows means one header plus ten trips, so the first page holds ten trips.
        assertEquals(11, list.getAdapter().getItemCount());

        // The last card comes into view: the next page follows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("Street 1", text(list, 12, R.id.trip_card_pickup_address));
    }

    @Test
    public void anUpcomingTripMovesToPastTripsOnceItIsNoLongerActive() {
        signIn();
        modules.backend.trips.addTrip(trip(1, OrderStatus.COMPLETED, 1000L, "Old Street", "Old Harbour"));
        PickupRequest upcoming = trip(2, OrderStatus.ACCEPTED, 2000L, "Main Street", "Harbour Road");
        upcoming.scheduled = true;
        upcoming.scheduledTime = 5000L;
        AppState state = (AppState) app.flow.state;
        state.putOrder(upcoming);
        PassengerTripsActivity screen = openTrips();
        RecyclerView list = list(screen);
        assertEquals(screen.getString(R.string.trips_upcoming), text(list, 0, R.id.trips_list_header));
        assertEquals("Main Street", text(list, 1, R.id.trip_card_pickup_address));
        // Four rows fit two sections, each with a header and one trip: the upcoming trip first,
        // then the completed trip 1.
        assertEquals(4, list.getAdapter().getItemCount());

        // The driver is on the way: still active, the trip stays upcoming.
        PickupRequest arriving = trip(2, OrderStatus.ARRIVING, 2000L, "Main Street", "Harbour Road");
        arriving.scheduled = true;
        state.putOrder(arriving);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.trips_upcoming), text(list, 0, R.id.trips_list_header));

        PickupRequest done = trip(2, OrderStatus.COMPLETED, 2000L, "Main Street", "Harbour Road");
        done.scheduled = true;
        state.putOrder(done);
        shadowOf(Looper.getMainLooper()).idle();
        // The count drops from 4 to 3 because the upcoming section disappears, leaving the past
        // header and two trips. Trip 2, created at 2000, now sits above trip 1, created at 1000.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.trips_past), text(list, 0, R.id.trips_list_header));
        assertEquals("Main Street", text(list, 1, R.id.trip_card_pickup_address));
    }
}
