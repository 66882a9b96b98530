package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.delivery.WaypointPresenter;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppView;
import core.CoreModules;

import model.Stop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * Pick on map: the user drags the map under the pin, sees the address of the place there and
 * confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerSelectOnMapTest {

    private WaypointPresenter presenter;
    private PassengerSelectOnMapActivity activity;
    /**
     * Set by the host's result subscription when the pick is confirmed; stays null until then, and
     * the test casts it to a Stop.
     */
    private Object picked;

    /**
     * Signed-in start on the home screen, then the pick-on-map presenter through the host, which
     * hands the test the picked stop. In the app the "Select on map" row of the address picker
     * (side menu, places, a place, its address) opens this presenter; AddressPickerTest goes that
     * way.
     */
    private void openPickOnMap() {
        PassengerApp app = SignedIn.app();
        app.order.AppComponent component = SignedIn.signIn("+12015550123");
        ((CoreModules) component.coreComponent).backend.placeSearch
                .add("Central Station", "CS", "Station Square 1, Springfield", 52.5251, 13.3694);
        PassengerMainActivity home = SignedIn.home();

        AppView host = SignedIn.host();
        presenter = new WaypointPresenter(host);
        // Opened the way the app's screens open it: through the host, which hands back its result.
        host.present(null, () -> presenter, null).subscribe(result -> picked = result);
        // The host starts the pick-on-map screen on top of the home screen; that started activity
        // is the one driven here.
        activity = SignedIn.next(home, PassengerSelectOnMapActivity.class);
    }

    private String line(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void draggingThePinShowsTheAddressUnderItAndConfirmPicksIt() {
        openPickOnMap();

        // The map renderer tells the fragment of the drag and of where the map settles.
        activity.getMapFragment().onCameraMoved(52.5300, 13.3700, true);
        // Lets the work posted by the camera callback run before the pin's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The true flag marks the camera as still moving, so the pin shows as active while
        // dragging.
        assertTrue(activity.findViewById(R.id.select_on_map_pin).isActivated());

        // Settles 0.0001° from the place added at 52.5251, 13.3694, close enough for that place to
        // resolve as the address under the pin.
        activity.getMapFragment().onCameraMoved(52.5252, 13.3695, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.select_on_map_pin).isActivated());
        assertEquals("Central Station", line(R.id.select_on_map_first_address_line));
        assertEquals("Station Square 1, Springfield", line(R.id.select_on_map_second_address_line));

        activity.findViewById(R.id.select_on_map_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        Stop stop = (Stop) picked;
        assertEquals("Central Station", stop.address.primary);
        // 52.5252 is where the camera settled, not the place's 52.5251: the stop keeps the point
        // under the pin.
        assertEquals(52.5252, stop.point.position.latitude, 1e-9);
    }

    @Test
    public void whereNoPlaceIsKnownAtThePointTheAddressLinesStayEmpty() {
        openPickOnMap();
        activity.getMapFragment().onCameraMoved(52.5252, 13.3695, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Filled lines first, so the empty check below shows they are cleared rather than never
        // set.
        assertEquals("Central Station", line(R.id.select_on_map_first_address_line));

        // About 2 km away from any place the backend knows.
        activity.getMapFragment().onCameraMoved(52.5400, 13.3900, false);
        shadowOf(Looper.getMainLooper()).idle();

        // An unknown point blanks both lines instead of keeping the last address.
        assertEquals("", line(R.id.select_on_map_first_address_line));
        assertEquals("", line(R.id.select_on_map_second_address_line));
    }
}
