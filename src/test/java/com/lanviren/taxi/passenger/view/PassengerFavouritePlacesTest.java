/*
 * Robolectric tests of the favourite places list and the edit-place screen. openPlaces signs in,
 * adds each named place to the in-memory places backend at rising street numbers, presents the
 * places activity over home through the host and lays the list out. Edits go through the activity
 * opened from a row or the add icon. Results are read back from the backend's places stream with
 * blockingFirst.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.delivery.PlacesPresenter;
import app.services.RouteSource;

import backend.PlacesBackend;

import com.lanviren.taxi.passenger.R;

import core.AppView;

import domain.Location;

import java.time.Duration;

import list.SwipeListRecyclerView;

import model.Address;
import model.Place;
import model.PlaceLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * Favourite places and the edit-place screen: the saved places in a list (or a placeholder when
 * there are none), swipe to delete, add, and a tap that opens the place to rename, change its
 * entrance (at most 16 characters), save or delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerFavouritePlacesTest {

    /**
     * The signed-in component's places API, cast to the backend class whose add and places methods
     * the tests use.
     */
    private PlacesBackend backend;
    private AppView host;
    private PassengerFavouritePlacesActivity activity;
    private RecyclerView list;

    /**
     * Signed-in start on the home screen with the given saved places on the backend; the side menu
     * that opens the places is not wired to the navigation in the build, so the test presents the
     * places presenter through the host as the menu would.
     */
    private void openPlaces(String... names) {
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        backend = (PlacesBackend) component.coreComponent.placesApi();
        // Street numbers start at 1 and rise by one per place, so Home and Work get Elm St 1 and
        // Elm St 2.
        int street = 1;
        for (String name : names) {
            backend.add(name, new PlaceLocation(new Address("Elm St " + street++, "Springfield"), new Location(40.0, -75.0)));
        }
        PassengerMainActivity home = SignedIn.home();
        host = SignedIn.host();
        activity = SignedIn.present(home, () -> new PlacesPresenter(host), PassengerFavouritePlacesActivity.class);
        list = activity.findViewById(R.id.favourite_places_recycler);
        layOut();
    }

    /**
     * Measures and lays the list out at 1080 wide, so rows are bound before their holders are
     * looked up.
     */
    private void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private String line(int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Clicking a bound row starts the edit screen, and next returns that activity.
     */
    private PassengerEditPlaceActivity tapRow(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return SignedIn.next(activity, PassengerEditPlaceActivity.class);
    }

    /**
     * Setting the text fires the field's watchers; idling then runs anything they posted before
     * the screen is checked.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListShowsEachSavedPlaceWithItsAddress() {
        openPlaces("Home", "Work");

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Home", line(0, R.id.address_cell_first_address_line));
        // The second line joins the street and the city with a comma and a space.
        assertEquals("Elm St 1, Springfield", line(0, R.id.address_cell_second_address_line));
        assertEquals("Work", line(1, R.id.address_cell_first_address_line));
        assertEquals(View.GONE, activity.findViewById(R.id.favourite_places_empty_placeholder).getVisibility());
    }

    @Test
    public void withNoSavedPlacesThePlaceholderShows() {
        openPlaces();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favourite_places_empty_placeholder).getVisibility());
    }

    @Test
    public void swipingARowDeletesThePlaceOnTheBackend() {
        openPlaces("Home", "Work");

        ((SwipeListRecyclerView<?>) activity.savedPlaces()).touchCallback
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        layOut();

        assertEquals(1, backend.places().blockingFirst().size());
        assertEquals("Work", backend.places().blockingFirst().get(0).name);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Work", line(0, R.id.address_cell_first_address_line));
    }

    @Test
    public void theSwipeDemoPlaysOnceAndIsThenRememberedAsShown() {
        openPlaces("Home");
        // The flags are captured from the presenter's route source before the demo runs.
        RouteSource.Flags flags = ((PlacesPresenter) host.top()).routeSource.flags;

        // Two seconds of looper time let the swipe demo play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Once played, the PLACES flag is set and prepare returns null for that screen, so the
        // demo is not prepared again.
        assertTrue(flags.get(RouteSource.Screen.PLACES.key()));
        assertNull(((PlacesPresenter) host.top()).routeSource.prepare(backend.places().blockingFirst(), RouteSource.Screen.PLACES));
    }

    @Test
    public void addOpensAnEmptyPlaceThatIsNotSavedWithoutAnAddress() {
        openPlaces("Home");

        // On the list, the right toolbar icon adds a place; on a new place the same icon is
        // hidden, and on an existing one it deletes.
        activity.findViewById(R.id.toolbar_icon_right).performClick();
        PassengerEditPlaceActivity edit = SignedIn.next(activity, PassengerEditPlaceActivity.class);
        assertEquals("", ((EditText) edit.findViewById(R.id.edit_place_name)).getText().toString());
        assertEquals(View.GONE, edit.findViewById(R.id.toolbar_icon_right).getVisibility());

        type(edit, R.id.edit_place_name, "Gym");
        // A name without an address leaves save disabled, and clicking it anyway adds nothing, so
        // the backend keeps its one place.
        assertFalse(edit.findViewById(R.id.edit_place_save_button).isEnabled());
        edit.findViewById(R.id.edit_place_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, backend.places().blockingFirst().size());
    }

    @Test
    public void tappingAPlaceOpensItAndSavingARenameUpdatesTheBackend() {
        openPlaces("Home");
        PassengerEditPlaceActivity edit = tapRow(0);
        assertEquals("Home", ((EditText) edit.findViewById(R.id.edit_place_name)).getText().toString());
        assertTrue(((TextView) edit.findViewById(R.id.edit_place_address)).getText().toString().contains("Elm St 1"));

        type(edit, R.id.edit_place_name, "Mum's");
        type(edit, R.id.edit_place_entrance, "Gate 2");
        edit.findViewById(R.id.edit_place_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Place saved = backend.places().blockingFirst().get(0);
        assertEquals("Mum's", saved.name);
        // The entrance text is stored as the address's note.
        assertEquals("Gate 2", saved.location.address.note);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void anEmptyNameCannotBeSaved() {
        openPlaces("Home");
        PassengerEditPlaceActivity edit = tapRow(0);
        assertTrue(edit.findViewById(R.id.edit_place_save_button).isEnabled());

        type(edit, R.id.edit_place_name, "");

        assertFalse(edit.findViewById(R.id.edit_place_save_button).isEnabled());
    }

    @Test
    public void theEntranceTakesAtMostSixteenCharacters() {
        openPlaces("Home");
        PassengerEditPlaceActivity edit = tapRow(0);

        // The typed text has 17 characters; the field keeps the first 16, and that is what gets
        // saved.
        type(edit, R.id.edit_place_entrance, "Entrance 17 chars");

        assertEquals("Entrance 17 char", ((EditText) edit.findViewById(R.id.edit_place_entrance)).getText().toString());
        edit.findViewById(R.id.edit_place_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Entrance 17 char", backend.places().blockingFirst().get(0).location.address.note);
    }

    @Test
    public void deletingTheOpenedPlaceRemovesItFromTheBackend() {
        openPlaces("Home", "Work");
        PassengerEditPlaceActivity edit = tapRow(1);

        // On an opened place the right toolbar icon deletes it: Work at row 1 goes and Home stays.
        edit.findViewById(R.id.toolbar_icon_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, backend.places().blockingFirst().size());
        assertEquals("Home", backend.places().blockingFirst().get(0).name);
        assertTrue(edit.isFinishing());
    }
}
