/*
 * Checks that the screens show a bottom bar with the no-internet text while the device has no
 * active network, and remove it once a network is back. Connectivity is switched by setting the
 * shadow ConnectivityManager's active network and then sending the connectivity broadcast that the
 * screens listen for. The main looper is paused under Robolectric, so every broadcast or click is
 * followed by idling it before the views are checked.
 */
package app.devicedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import android.Manifest;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerAuthActivity;
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class ConnectionStateTest {

    @Test
    public void theNoInternetBarShowsWhenTheConnectionGoesAndClearsWhenItComesBack() {
        PassengerAuthActivity activity = Robolectric.buildActivity(PassengerAuthActivity.class).setup().visible().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The system's sticky connectivity broadcast, which a device sends on registration.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts reach receivers through the main looper, so the receiver runs only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.no_internet_bottom_bar_text));

        // Saved so it can be restored later; with null set, getActiveNetworkInfo returns null,
        // which is the offline case.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        TextView bar = activity.findViewById(R.id.no_internet_bottom_bar_text);
        assertEquals(activity.getString(R.string.no_internet_connection), bar.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idleFor also moves the looper's clock on by 2 s, so tasks posted with a delay of up to 2
        // s run before the check; plain idle would run only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(activity.findViewById(R.id.no_internet_bottom_bar_text));
    }

    @Test
    public void offlineTheHomeScreenAndTheAddressSearchOpenWithTheNoInternetBar() {
        shadowOf(SignedIn.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager connectivity = SignedIn.app().getSystemService(ConnectivityManager.class);
        // Set before sign-in, so the home screen is already offline when it is first created.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SignedIn.signIn("2015550123");
        PassengerMainActivity home = SignedIn.home();
        String noInternet = home.getString(R.string.no_internet_connection);
        assertEquals(noInternet, ((TextView) home.findViewById(R.id.no_internet_bottom_bar_text)).getText().toString());

        // Where to, once the location policy is agreed to, opens the search with its fields.
        home.findViewById(R.id.main_where_to_button).performClick();
        SignedIn.idle();
        // The hint is tapped between the two where-to taps, and only the second where-to tap is
        // expected to open the search.
        home.findViewById(R.id.main_hint).performClick();
        home.findViewById(R.id.main_where_to_button).performClick();
        SignedIn.idle();
        PassengerEditWaypointsActivity search = SignedIn.cover(home, PassengerEditWaypointsActivity.class);
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.edit_waypoints_second_address).getVisibility());
        assertEquals(noInternet, ((TextView) search.findViewById(R.id.no_internet_bottom_bar_text)).getText().toString());
    }
}
