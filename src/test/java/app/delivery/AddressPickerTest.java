/*
 * Runs the passenger app under Robolectric through the favourite-places flow: sign in, open the
 * favourite places screen through the host, reach the edit-place screen by adding a place or
 * tapping a saved one, and from there the waypoint-editing screen working as an address picker.
 * Every screen change is checked the same way: read the intent the previous activity started,
 * build the named activity from it, then drain the main looper. Place search and saved places are
 * seeded in the app's backends before any screen asks for them, and the saved-place backend is
 * read back to check what was stored. The fields keep the screens a map test needs after
 * pickOnMapAt returns.
 */
package app.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.PlaceSearchBackend;
import backend.PlacesBackend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerEditPlaceActivity;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerFavouritePlacesActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;

import core.AppView;
import core.CoreModules;

import domain.Location;

import model.Address;
import model.Place;
import model.PlaceLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The address picker that the edit-place screen opens for the place's address: the typed text
 * brings address hints, and a tapped hint (or a point picked on the map) becomes the place's
 * address.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressPickerTest {

    /**
     * Filled by openFavouritePlaces and pickOnMapAt; the first and last tests declare local edit
     * and picker variables that hide these fields instead of setting them.
     */
    private PlacesBackend saved;
    private PassengerFavouritePlacesActivity placesScreen;
    private PassengerEditPlaceActivity edit;
    private Activity picker;
    private AppView host;

    /**
     * Signed-in start on the home screen, with places to find and the given saved place; the side
     * menu row that opens the favourite places is presented through the host as the menu does.
     */
    private void openFavouritePlaces(String savedName) {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        // The user is set before the home activity is built, so home starts signed in.
        component.userSession().setUser("+12015550123");
        // Both seeded names start with "Central", so the one typed prefix "centr" matches both,
        // and the two rows are asserted as Station then Park.
        PlaceSearchBackend search = ((CoreModules) component.coreComponent).backend.placeSearch;
        search.add("Central Station", "CST", "1 Station Square", 52.3791, 4.9003);
        search.add("Central Park", "CPK", "5 Park Lane", 52.3600, 4.8800);
        // Kept so tests can read saved places back from the same backend the edit-place screen
        // saves into.
        saved = (PlacesBackend) component.coreComponent.placesApi();
        // Null seeds no saved place, so a newly saved place is the only one and sits at index 0 of
        // the places list.
        if (savedName != null) {
            saved.add(savedName, new PlaceLocation(new Address("Elm St 1", "Springfield"), new Location(40.0, -75.0)));
        }
        PassengerMainActivity home = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible().get();
        host = (AppView) app.flow.view;
        // The presentation's emitted values are not kept; that it worked is checked by open, which
        // expects the favourite places screen to be the next started activity.
        host.present(null, () -> new PlacesPresenter(host), null).subscribe();
        placesScreen = (PassengerFavouritePlacesActivity) open(home, PassengerFavouritePlacesActivity.class);
    }

    /**
     * Takes the next intent that from started, fails unless it targets screen, then builds screen
     * from that intent so its extras reach it. If from started nothing, next is null and the test
     * fails on getComponent.
     */
    private static Activity open(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup and visible take the activity through the lifecycle to resumed with a window
        // attached, so views can be clicked and measured.
        Activity opened = Robolectric.buildActivity(screen, next).setup().visible().get();
        // Runs work the new screen posted while starting before the caller asserts on it.
        idle();
        return opened;
    }

    private static void idle() {
        // Runs every task already due on the main looper, so posted click handlers, text watchers
        // and screen starts take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The hints list is measured and laid out by hand at exactly 1080 by 1920 so newly bound rows
     * exist as children; getChildAt(i) then matches adapter position i only while the list is
     * unscrolled and all rows fit.
     */
    private static RecyclerView hints(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.edit_waypoints_hints_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String firstLine(RecyclerView list, int position) {
        // getChildAt returns null for a position with no laid-out child, so asking past the last
        // row fails with a null pointer.
        return ((TextView) list.getChildAt(position).findViewById(R.id.address_cell_first_address_line)).getText().toString();
    }

    @Test
    public void aNewPlaceGetsTheAddressOfTheTappedHint() {
        openFavouritePlaces(null);
        // The right toolbar icon on the favourite places screen adds a place and opens the
        // edit-place screen.
        placesScreen.findViewById(R.id.toolbar_icon_right).performClick();
        PassengerEditPlaceActivity edit = (PassengerEditPlaceActivity) open(placesScreen, PassengerEditPlaceActivity.class);

        // A new place has no address, so the address picker opens on top of the edit-place screen.
        Activity picker = open(edit, PassengerEditWaypointsActivity.class);
        // Only one address field shows in this picker: the second one is gone.
        assertEquals(View.GONE, picker.findViewById(R.id.edit_waypoints_second_address).getVisibility());
        ((EditText) picker.findViewById(R.id.edit_waypoints_first_address)).setText("centr");
        idle();
        RecyclerView list = hints(picker);
        assertEquals("Central Station", firstLine(list, 0));
        assertEquals("Central Park", firstLine(list, 1));

        // Tapping the first row picks Central Station; the picker finishes and hands that address
        // back to the edit-place screen.
        list.getChildAt(0).performClick();
        idle();

        assertTrue(picker.isFinishing());
        assertTrue(((TextView) edit.findViewById(R.id.edit_place_address)).getText().toString().contains("Central Station"));
        ((EditText) edit.findViewById(R.id.edit_place_name)).setText("Station");
        idle();
        edit.findViewById(R.id.edit_place_save_button).performClick();
        idle();
        // Takes the first emission of the saved places; with no place seeded it holds just the one
        // saved here.
        Place place = saved.places().blockingFirst().get(0);
        assertEquals("Station", place.name);
        assertEquals("Central Station", place.location.address.primary);
        // 52.3791 is the latitude seeded for Central Station, so the point came from the tapped
        // hint.
        assertEquals(52.3791, place.location.point.latitude, 1e-6);
    }

    /**
     * Adds a place, which opens the picker, and taps the picker's "select on map" row, which opens
     * the pick-on-map screen with the map at the given point.
     */
    private PassengerSelectOnMapActivity pickOnMapAt(double latitude, double longitude) {
        openFavouritePlaces(null);
        placesScreen.findViewById(R.id.toolbar_icon_right).performClick();
        edit = (PassengerEditPlaceActivity) open(placesScreen, PassengerEditPlaceActivity.class);
        // Stored in the fields so the map tests can check the picker and edit-place screen after
        // the map screen closes.
        picker = open(edit, PassengerEditWaypointsActivity.class);
        RecyclerView list = hints(picker);
        // With nothing typed, the first row of the hints list is the select-on-map row, not an
        // address.
        assertEquals("Select on map", ((TextView) list.getChildAt(0).findViewById(R.id.select_address_select_on_map)).getText().toString());
        list.getChildAt(0).performClick();
        idle();
        PassengerSelectOnMapActivity map = (PassengerSelectOnMapActivity) open(picker, PassengerSelectOnMapActivity.class);
        // Moves the map camera to the given point as if the user dragged the map there; the looper
        // is drained so the point's lookup can run.
        map.getMapFragment().onCameraMoved(latitude, longitude, false);
        idle();
        return map;
    }

    @Test
    public void withLocationAllowedThePickOnMapScreenGetsTheUsersLocation() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Location permission and a fix at 52.37, 4.89 are set before any screen opens; the fix
        // differs from the pin point 52.3792, 4.9004, so the assertion can only pass with the
        // user's location.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(52.37);
        here.setLongitude(4.89);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(here);

        pickOnMapAt(52.3792, 4.9004);

        // The waypoint presenter is on top of the host while the map screen shows; last is the
        // most recent location its map controller was given.
        Location located = ((WaypointPresenter) host.top()).mapController.last.location;
        assertEquals(52.37, located.latitude, 1e-6);
        assertEquals(4.89, located.longitude, 1e-6);
    }

    @Test
    public void aPointPickedOnTheMapWithAnAddressBecomesThePlacesAddress() {
        // 52.3792, 4.9004 is 0.0001 degrees from Central Station's seeded 52.3791, 4.9003 in each
        // axis, so the point resolves to that place.
        PassengerSelectOnMapActivity map = pickOnMapAt(52.3792, 4.9004);

        map.findViewById(R.id.select_on_map_confirm_button).performClick();
        idle();

        assertTrue(map.isFinishing());
        // The picker finished with the point's place: the edit-place screen is on top and shows it.
        assertTrue(host.top() instanceof CompletionPresenter);
        assertTrue(((TextView) edit.findViewById(R.id.edit_place_address)).getText().toString().contains("Central Station"));
    }

    @Test
    public void aPointWhereNoPlaceIsKnownIsNotTaken() {
        // About 2 km away from any place the backend knows.
        PassengerSelectOnMapActivity map = pickOnMapAt(52.4000, 4.9500);

        map.findViewById(R.id.select_on_map_confirm_button).performClick();
        idle();

        assertTrue(map.isFinishing());
        // The map screen closes, but the picker stays open for another choice and the host's top
        // presenter is the trip presenter.
        assertTrue(host.top() instanceof TripPresenter);
        assertFalse(picker.isFinishing());
    }

    @Test
    public void editingTheAddressOfASavedPlaceStartsFromItsAddress() {
        openFavouritePlaces("Home");
        RecyclerView places = placesScreen.findViewById(R.id.favourite_places_recycler);
        // Width is fixed at 1080 and height is capped at 1920, so the list measures to its rows
        // and is laid out at that measured height.
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        places.layout(0, 0, 1080, places.getMeasuredHeight());
        // Position 0 is the only saved place, Home, seeded with Elm St 1, Springfield.
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        PassengerEditPlaceActivity edit = (PassengerEditPlaceActivity) open(placesScreen, PassengerEditPlaceActivity.class);

        // A saved place already has an address, so the picker opens only when its address field is
        // tapped.
        edit.findViewById(R.id.edit_place_address).performClick();
        idle();
        Activity picker = open(edit, PassengerEditWaypointsActivity.class);

        // The picker's field starts with the saved address, its two lines joined with a comma and
        // a space.
        assertEquals("Elm St 1, Springfield", ((EditText) picker.findViewById(R.id.edit_waypoints_first_address)).getText().toString());
    }
}
