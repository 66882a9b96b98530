package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassengerMainTest {

    @Test
    public void theHomeScreenShowsTheMapAndItsButtonsForASignedInUser() {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        ((app.order.AppComponent) app.flow.state.component).userSession().setUser("2015550123");

        PassengerMainActivity activity = Robolectric.buildActivity(PassengerMainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View map = activity.getMapFragment().getView();
        assertNotNull(map);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(activity.getString(R.string.destination_address_hint),
                ((Button) activity.findViewById(R.id.main_where_to_button)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_where_to_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_preorder_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_wallet_balance_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_wallet_top_up_button).getVisibility());
        // Once the bottom panel is laid out, the map clears it: its bottom padding is the panel's
        // height plus the panel's bottom margin.
        View panel = activity.findViewById(R.id.main_bottom_panel);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.size_L);
        assertTrue(activity.isMapReady);
        assertEquals(panel.getHeight() + margin, map.getPaddingBottom());
        assertEquals(0, map.getPaddingTop());
    }
}
