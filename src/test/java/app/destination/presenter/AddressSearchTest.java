/*
 * Robolectric tests for the route-request flow on the waypoints screen: typed text brings place
 * hints from a seeded search backend, and a picked hint fills a field and a stop of the trip.
 * Before each test the user is signed in, three places are seeded, and a trip view model is built
 * whose stop repository works over the app state. The open helper presents a RouteRequest through
 * the host with the given Params and collects whatever it emits into results, so a finished flow
 * shows up there as RouteRequest.DONE. Other tests go through the home screen's Where to button
 * and the pick-on-map screen, and one checks the place repository's per-page cache by counting the
 * backend's recorded requests.
 */
package app.destination.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SignedIn.idle;
import static start.SignedIn.row;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.PlaceSearchBackend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity;

import core.AppState;
import core.AppView;
import core.CoreModules;

import model.Stop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import route.StopRepository;

import start.SignedIn;

import trip.TripViewModel;

@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {
    private PassengerApp app;
    private PlaceSearchBackend places;
    private TripViewModel trip;
    private PassengerMainActivity home;
    /**
     * Collects every value the RouteRequest presentation emits across one test.
     */
    private final java.util.List<Object> results = new java.util.ArrayList<>();

    @Before
    public void signedInAtHome() {
        app = SignedIn.app();
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        places = ((CoreModules) component.coreComponent).backend.placeSearch;
        places.add("Central Station", "CST", "1 Station Square", 52.3791, 4.9003);
        places.add("Central Park", "CPK", "5 Park Lane", 52.3600, 4.8800);
        places.add("Harbour", "HBR", "2 Quay Street", 52.3900, 4.9200);
        // The trip's cancel handler does nothing here, so any cancel the screen triggers has no
        // effect on the test.
        trip = new TripViewModel() {
            @Override
            public void onOrderCanceled() {
            }
        };
        // Tests read trip.stops.get(0) as the pickup before adding anything, so the repository
        // starts with one stop.
        trip.stops = new StopRepository(null, (AppState) app.flow.state);
        home = SignedIn.home();
    }

    /**
     * Opens the route request screen through the host, as the home screen's "where to" does, on
     * the test's own trip and params.
     */
    private PassengerEditWaypointsActivity open(RouteRequest.Params params) {
        AppView host = (AppView) app.flow.view;
        // Each emission is appended to results, so a test can assert the flow ended with DONE.
        host.present(null, () -> new RouteRequest(host, trip, params), null).subscribe(results::add);
        idle();
        // The looper was drained first so the started waypoints screen exists before SignedIn.next
        // picks it up.
        return SignedIn.next(home, PassengerEditWaypointsActivity.class);
    }

    private static RecyclerView hints(PassengerEditWaypointsActivity screen) {
        // Unlike the picker test's helper, this one does no manual layout: rows are read through
        // SignedIn.row, or getChildAt after a text change.
        return screen.findViewById(R.id.edit_waypoints_hints_list);
    }

    private static String firstLine(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.address_cell_first_address_line)).getText().toString();
    }

    @Test
    public void typingShowsHintsAndPickingOneSetsTheAddress() {
        // With these Params both address fields are visible.
        PassengerEditWaypointsActivity screen = open(new RouteRequest.Params(3));
        EditText pickup = screen.findViewById(R.id.edit_waypoints_first_address);
        EditText destination = screen.findViewById(R.id.edit_waypoints_second_address);
        assertEquals(View.VISIBLE, pickup.getVisibility());
        assertEquals(View.VISIBLE, destination.getVisibility());

        pickup.setText("centr");
        idle();
        RecyclerView list = hints(screen);
        // Two places match, and the "select on map" row comes after them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Central Station", firstLine(list, 0));
        assertEquals("Central Park", firstLine(list, 1));
        assertEquals(screen.getString(R.string.select_on_map),
                ((TextView) list.getChildAt(2).findViewById(R.id.select_address_select_on_map)).getText().toString());

        list.getChildAt(0).performClick();
        idle();
        // The picked hint fills the field with its name and first address line joined by a comma,
        // and sets the first stop's point to the seeded 52.3791.
        assertEquals("Central Station, 1 Station Square", pickup.getText().toString());
        Stop stop = (Stop) trip.stops.get(0).item;
        assertEquals(52.3791, stop.point.position.latitude, 1e-9);
        // With the pickup picked, the destination is asked for next: the hints are cleared for it.
        assertEquals(1, hints(screen).getAdapter().getItemCount());

        // Only Harbour matches "harb", so it is the first row.
        destination.setText("harb");
        idle();
        list = hints(screen);
        assertEquals("Harbour", firstLine(list, 0));
        list.getChildAt(0).performClick();
        idle();
        assertEquals("Harbour, 2 Quay Street", destination.getText().toString());
        // Both places are picked: the screen finishes.
        assertTrue(screen.isFinishing());
        // results holds DONE exactly once, emitted as the screen finished.
        assertEquals(java.util.Collections.singletonList(RouteRequest.DONE), results);
    }

    @Test
    public void aSearchTypedAgainComesFromTheCacheOnTheDevice() {
        PassengerEditWaypointsActivity screen = open(new RouteRequest.Params(3));
        EditText pickup = screen.findViewById(R.id.edit_waypoints_first_address);

        pickup.setText("central");
        idle();
        pickup.setText("harbour");
        idle();
        // Two different texts made two backend requests; the next text repeats the first.
        assertEquals(2, places.requests.size());

        pickup.setText("central");
        idle();
        RecyclerView list = hints(screen);
        assertEquals("Central Station", firstLine(list, 0));
        assertEquals("Central Park", firstLine(list, 1));
        // The backend was not asked again.
        assertEquals(2, places.requests.size());
    }

    @Test
    public void aNewStopIsAskedForOnePastTheLastStop() {
        // The pickup and a destination are filled in, so the trip holds two stops before the
        // screen opens.
        Stop pickup = (Stop) trip.stops.get(0).item;
        pickup.address = new model.Address("Central Park", "5 Park Lane");
        pickup.point = new model.GeoPoint(new domain.Location(52.3600, 4.8800));
        Stop destination = new Stop(model.StopType.DESTINATION);
        destination.address = new model.Address("Harbour", "2 Quay Street");
        destination.point = new model.GeoPoint(new domain.Location(52.3900, 4.9200));
        trip.stops.add(destination);

        // With these Params the first field is gone and the second starts empty.
        PassengerEditWaypointsActivity screen = open(new RouteRequest.Params(2, 2));
        EditText stop = screen.findViewById(R.id.edit_waypoints_second_address);
        assertEquals("", stop.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.edit_waypoints_first_address).getVisibility());

        stop.setText("station");
        idle();
        row(hints(screen), 0).performClick();
        idle();
        // The picked place becomes a third stop at index 2, after the destination, and one pick is
        // enough to close the screen.
        assertEquals(3, trip.stops.size());
        assertEquals("Central Station", ((Stop) trip.stops.get(2).item).address.primary);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachPageOfASearchIsCachedOnItsOwn() {
        // Seven more places named Stop 1 to Stop 7, at latitudes 52.31 to 52.37, all match "stop".
        for (int i = 1; i <= 7; i++) {
            places.add("Stop " + i, "S" + i, i + " Line Road", 52.30 + i / 100.0, 4.80);
        }
        places.PlaceRepository repository =
                ((app.order.AppComponent) app.flow.state.component).coreComponent.placeRepository();
        // The first page, with no page key, holds 5 of the 7 matches.
        assertEquals(5, repository.search("stop", null, null, null).blockingGet().size());
        // The second page is not the cached first one: it is asked of the backend.
        assertEquals(2, repository.search("stop", null, null, "5").blockingGet().size());
        assertEquals(5, repository.search("stop", null, null, null).blockingGet().size());
        // The repeated first-page search made no request: the backend recorded only the two keys,
        // each query joined to its page key by "#".
        assertEquals(java.util.Arrays.asList("stop#null", "stop#5"), places.requests);
    }

    @Test
    public void whereTheRegionTakesNoDestinationDoneShowsAndClosesTheScreen() {
        Stop pickup = (Stop) trip.stops.get(0).item;
        pickup.address = new model.Address("Central Park", "5 Park Lane");
        pickup.point = new model.GeoPoint(new domain.Location(52.3600, 4.8800));
        api.RegionInfoResponse region = new api.RegionInfoResponse(null);
        // The region's settings use the HIDDEN mode.
        region.settings = new api.RegionInfoResponse.Settings(vh.VisibilityMode.HIDDEN);
        // Region info for the pickup point is published before the screen opens, so the screen has
        // it from the start.
        trip.regionInfo.onNext(new app.region.RegionInfoContainer(pickup.point.position, region));

        PassengerEditWaypointsActivity screen = open(new RouteRequest.Params(1));
        View done = screen.findViewById(R.id.toolbar_icon_right);
        // The done icon shows; tapping it closes the screen and the flow emits DONE once.
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(java.util.Collections.singletonList(RouteRequest.DONE), results);
    }

    @Test
    public void whereTheServiceDoesNotReachThePickupItsFieldSaysSo() {
        Stop pickup = (Stop) trip.stops.get(0).item;
        pickup.address = new model.Address("Central Park", "5 Park Lane");
        pickup.point = new model.GeoPoint(new domain.Location(52.3600, 4.8800));
        // The region found for the pickup has no details: the service is not there.
        trip.regionInfo.onNext(new app.region.RegionInfoContainer(pickup.point.position, new api.RegionInfoResponse(null)));

        PassengerEditWaypointsActivity screen = open(new RouteRequest.Params(3));
        EditText field = screen.findViewById(R.id.edit_waypoints_first_address);
        // String.valueOf turns a missing error into "null", so the check fails on the message
        // rather than on a null pointer.
        assertEquals("The service does not reach this pickup", String.valueOf(field.getError()));
    }

    @Test
    public void withLocationAllowedTheStopsPickOnMapScreenHearsThatLocationIsOn() {
        // Permission is granted and a fix simulated before the search is opened, so the map screen
        // starts with location on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(52.37);
        here.setLongitude(4.89);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        selectOnMap(searchFromHome());

        // The map-select presenter is on top of the host, and the last map settings it sent have
        // location enabled.
        assertTrue(((app.delivery.MapSelectPresenter) SignedIn.host().top()).mapSettings.last.enabled);
    }

    @Test
    public void aPlacePickedOnTheMapFillsTheField() {
        // Only the permission is granted here; no location fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PassengerEditWaypointsActivity search = searchFromHome();
        PassengerSelectOnMapActivity map = selectOnMap(search);

        // The camera stops 0.0001 degrees from Central Station's seeded point in each axis, so the
        // pin's first address line reads Central Station.
        map.getMapFragment().onCameraMoved(52.3792, 4.9004, false);
        idle();
        assertEquals("Central Station",
                ((TextView) map.findViewById(R.id.select_on_map_first_address_line)).getText().toString());
        map.findViewById(R.id.select_on_map_confirm_button).performClick();
        idle();

        // With nothing typed the search is on the destination: the place under the pin is it.
        SignedIn.uncover(map, search);
        assertEquals("Central Station, 1 Station Square",
                ((EditText) search.findViewById(R.id.edit_waypoints_second_address)).getText().toString());
    }

    /**
     * The address search as the home's Where to opens it: the first tap stops at the location
     * policy, agreed to before the second.
     */
    private PassengerEditWaypointsActivity searchFromHome() {
        home.findViewById(R.id.main_where_to_button).performClick();
        idle();
        // The policy tap and the second Where to tap run without an idle between them; the idle
        // after them runs both.
        home.findViewById(R.id.main_hint).performClick();
        home.findViewById(R.id.main_where_to_button).performClick();
        idle();
        return SignedIn.cover(home, PassengerEditWaypointsActivity.class);
    }

    /**
     * The search's last hint, Select on map, and the map screen it opens.
     */
    private static PassengerSelectOnMapActivity selectOnMap(PassengerEditWaypointsActivity search) {
        RecyclerView list = hints(search);
        // Select on map is always the last row; with nothing typed it can be the only row, as
        // after a pick in the typing test, so count - 1 can be 0.
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        idle();
        return SignedIn.cover(search, PassengerSelectOnMapActivity.class);
    }
}
