package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import app.delivery.ImagePresenter;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassengerViewImageTest {

    @Test
    public void theViewerShowsTheImageFullScreenAndBackClosesIt() {
        PassengerApp app = (PassengerApp) RuntimeEnvironment.getApplication();
        ((app.order.AppComponent) app.flow.state.component).userSession().setUser("2015550123");
        PassengerMainActivity main = Robolectric.buildActivity(PassengerMainActivity.class).setup().get();
        AppView host = (AppView) app.flow.view;
        Drawable photo = new ColorDrawable(0xff336699);
        eb.ImageSource<Drawable> image = () -> photo;
        host.present(null, () -> new ImagePresenter(host, image), null).subscribe();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PassengerViewImageActivity.class.getName(), intent.getComponent().getClassName());
        PassengerViewImageActivity viewer = Robolectric.buildActivity(PassengerViewImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(photo, ((ImageView) viewer.findViewById(R.id.view_image_image)).getDrawable());
        assertTrue(host.top() instanceof ImagePresenter);

        viewer.findViewById(R.id.view_image_back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.top() instanceof ImagePresenter);
        assertTrue(viewer.isFinishing());
    }
}
