/*
 * Checks what the application sets up when Robolectric creates it: the flow's middlewares in a
 * fixed order, at least one context listener, and an AppComponent as the state's component. It
 * also checks that the launcher intent opens the sign-in activity with its request-code button and
 * phone field visible.
 */
package com.lanviren.taxi.passenger.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerAuthActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import order.tracking.FinishedOrdersCleaner;
import order.tracking.OrderTrackingView;
import order.tracking.OrderWatcher;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsWithItsFlowAndMiddlewaresAndShowsTheSignInScreen() throws Exception {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        List<Class<?>> middlewares = new ArrayList<>();
        for (Object middleware : app.flow.middlewares) {
            middlewares.add(middleware.getClass());
        }
        // List equality compares element by element in order, so reordering the middlewares fails
        // this check, and so does adding or dropping one.
        assertEquals(List.of(OrderTrackingView.class, OrderWatcher.class, FinishedOrdersCleaner.class), middlewares);
        assertTrue(app.flow.context.listeners.size() > 0);
        assertTrue(app.flow.state.component instanceof app.order.AppComponent);

        // getLaunchIntentForPackage resolves the manifest's launcher activity, so this check
        // follows the manifest. The activity is then built from that same intent.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PassengerAuthActivity.class.getName(), launcher.getComponent().getClassName());
        PassengerAuthActivity activity = Robolectric.buildActivity(PassengerAuthActivity.class, launcher).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.auth_request_code_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_phone_layout).getVisibility());
    }
}
