package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.UserProfile;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    private final PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();

    /**
     * The signed-in start, with the side menu opened from the home screen's menu button.
     */
    private PassengerMainActivity homeWithOpenMenu() {
        app.order.AppComponent component = (app.order.AppComponent) app.flow.state.component;
        component.userSession().setUser("+12015550123");
        // The backend holds the user's profile, which the home screen loads.
        component.coreComponent.profileApi().saveProfile("+12015550123", new UserProfile(null, null, "+12015550123")).blockingAwait();
        ((AppView) app.flow.view).showHome();
        PassengerMainActivity activity = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible().get();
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
        return activity;
    }

    @Test
    public void theSideMenuOpensFromTheHomeScreenAndShowsTheSignedInUser() {
        PassengerMainActivity activity = homeWithOpenMenu();

        String phone = ((TextView) activity.findViewById(R.id.side_menu_profile_phone)).getText().toString();
        assertEquals("12015550123", phone.replaceAll("[^0-9]", ""));
    }

    @Test
    public void theMenusPlacesRowOpensThePlacesScreen() {
        PassengerMainActivity activity = homeWithOpenMenu();
        RecyclerView rows = activity.findViewById(R.id.side_menu_items);
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);

        // The rows are the wallet, places, trips, coupons, contacts and recommend, in that order.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((AppView) app.flow.view).top() instanceof app.delivery.PlacesPresenter);
    }
}
