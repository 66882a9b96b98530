package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.model.UserProfile;
import app.wallet.menu.WalletPresenter;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import core.AppState;
import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @Test
    public void theSideMenuOpensFromTheHomeScreenAndShowsTheSignedInUser() {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        ((app.order.AppComponent) app.flow.state.component).userSession().setUser("+12015550123");
        // Nothing in the build loads the profile into the state yet: the test puts it there.
        ((AppState) app.flow.state).userProfile = new UserProfile(null, null, "+12015550123");

        PassengerMainActivity activity = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible().get();
        WalletPresenter menu = new WalletPresenter((AppView) app.flow.view, null);
        menu.menuBuilder.attach(activity.sideMenu);
        menu.onStart();
        shadowOf(Looper.getMainLooper()).idle();

        DrawerLayout drawer = activity.findViewById(R.id.side_menu_drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.main_side_menu_button).performClick();
        // Robolectric does not draw, so the test steps the drawer's slide as each frame would.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        String phone = ((TextView) activity.findViewById(R.id.side_menu_profile_phone)).getText().toString();
        assertEquals("12015550123", phone.replaceAll("[^0-9]", ""));
    }
}
