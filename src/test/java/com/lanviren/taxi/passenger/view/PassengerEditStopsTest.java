/*
 * Robolectric tests of the stops-editing sheet. openStops signs a user in, opens home, builds a
 * TripViewModel whose StopRepository holds waypoint stops, pushes a TripStopsPresenter through the
 * app's view and builds the activity that home then starts. The repository holds one more entry
 * than the list shows, so repository index = list position + 1. For example, with two stops the
 * list has 2 rows and the repository has 3. Swipes and drags go straight through the list
 * wrapper's ItemTouchHelper callback, and layOut runs after each so holders exist for the new
 * positions.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.delivery.TripStopsPresenter;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.AppView;
import core.CoreModules;

import model.Address;
import model.Stop;
import model.StopType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import recycler.ListViewWrapper;
import route.StopRepository;
import trip.TripViewModel;

/**
 * The stops sheet: the trip's stops in a list, swipe to delete (never the last one), drag to
 * reorder, and the add button only while another point fits.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerEditStopsTest {

    /**
     * The trip under test; assertions read its stops repository to see what the sheet changed.
     */
    private TripViewModel trip;
    private PassengerEditStopsActivity activity;
    private RecyclerView list;

    /**
     * Signed-in start on the home screen, with the server's point limit; the test pushes the stops
     * presenter through the host for a trip with the given stops.
     */
    private void openStops(int maxPoints, String... stops) {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        // The user is signed in directly on the session instead of through the sign-in screens.
        component.userSession().setUser("+12015550123");
        AppState state = (AppState) app.flow.state;
        // The server's point limit, which the home screen loads when it starts.
        ((CoreModules) component.coreComponent).backend.orders.maxPoints = maxPoints;
        ((AppView) app.flow.view).showHome();
        // Home must be running, because the presenter pushed below is shown by home starting the
        // stops activity.
        PassengerMainActivity home = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible().get();

        // onOrderCanceled is overridden to do nothing.
        trip = new TripViewModel() {
            @Override
            public void onOrderCanceled() {
            }
        };
        // The repository is built on the app state's scheduler and the state itself.
        trip.stops = new StopRepository(state.scheduler, state);
        for (String street : stops) {
            // Each added stop is a waypoint whose primary address line is the given street.
            Stop stop = new Stop(StopType.WAYPOINT);
            stop.address = new Address(street, "Springfield");
            trip.stops.add(stop);
        }
        ((AppView) app.flow.view).push(new TripStopsPresenter((AppView) app.flow.view, trip));
        // The intent home started is checked and then used to build the real stops activity.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PassengerEditStopsActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(PassengerEditStopsActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.edit_stops_stops_list);
        layOut();
    }

    /**
     * Measures the list at 1080 wide and at most 1920 tall, then lays it out, so RecyclerView
     * binds holders; without this, findViewHolderForAdapterPosition finds nothing.
     */
    private void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /**
     * Reads the first address line of a bound row, so layOut must have run since the last change.
     */
    private String row(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.address_cell_first_address_line)).getText().toString();
    }

    private ItemTouchHelper.Callback touch() {
        // The wrapper exposes its ItemTouchHelper callback, which lets tests swipe and move rows
        // without touch events.
        return ((ListViewWrapper<?>) activity.getStopsListView()).touchCallback;
    }

    private void swipe(int position) {
        touch().onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        layOut();
    }

    @Test
    public void theSheetListsTheStopsAfterThePickupAndASwipeDeletesOne() {
        openStops(5, "Elm St 1", "Oak St 2");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Elm St 1", row(0));
        assertEquals("Oak St 2", row(1));

        swipe(0);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Oak St 2", row(0));
        // The repository drops from 3 to 2 entries, and Oak moves to index 1, one ahead of its
        // list position 0.
        assertEquals(2, trip.stops.size());
        assertEquals("Oak St 2", ((Stop) trip.stops.get(1).item).address.primary);
    }

    @Test
    public void theLastStopCannotBeSwipedAway() {
        openStops(5, "Elm St 1");

        swipe(0);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Elm St 1", row(0));
        // The refused swipe leaves both repository entries in place and shows a toast.
        assertEquals(2, trip.stops.size());
        assertEquals(activity.getString(R.string.cant_delete_last_stop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draggingARowReordersTheTripsStops() {
        openStops(5, "Elm St 1", "Oak St 2", "Ash St 3");
        Object ash = trip.stops.get(3).item;

        // Two one-step moves carry the row at position 2 up to 0; clearView ends the drag, and the
        // repository is checked only after that.
        touch().onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        touch().onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        touch().clearView(list, list.findViewHolderForAdapterPosition(0));
        layOut();

        // Ash moves from repository index 3 to 1, and Elm and Oak shift down to 2 and 3.
        assertSame(ash, trip.stops.get(1).item);
        assertEquals("Elm St 1", ((Stop) trip.stops.get(2).item).address.primary);
        assertEquals("Oak St 2", ((Stop) trip.stops.get(3).item).address.primary);
        assertEquals("Ash St 3", row(0));
    }

    @Test
    public void tappingAStopOpensItsAddressSearchAndBackingOutLeavesTheStopsAsTheyWere() {
        openStops(5, "Elm St 1", "Oak St 2");

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerEditWaypointsActivity.class.getName(), next.getComponent().getClassName());
        // Pressing back on the address search right after it opens must leave both the repository
        // and the list unchanged.
        Robolectric.buildActivity(PassengerEditWaypointsActivity.class, next).setup().visible().get().onBackPressed();
        layOut();

        assertEquals(3, trip.stops.size());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Elm St 1", row(0));
        assertEquals("Oak St 2", row(1));
    }

    @Test
    public void addingIsOfferedOnlyWhileAnotherPointFits() {
        // Three points in all: the pickup and two stops.
        openStops(3, "Elm St 1", "Oak St 2");
        View add = activity.findViewById(R.id.edit_stops_add_stop);
        assertFalse(add.isEnabled());

        // Removing one stop leaves two of the three points, so one more fits and add becomes
        // enabled.
        swipe(1);

        assertTrue(add.isEnabled());
    }
}
