/*
 * Robolectric test for the full-screen image viewer. It presents ImagePresenter with an image
 * source that always returns one fixed drawable, checks that the viewer shows that very instance,
 * and checks that the back button removes the presenter from the top of the host and finishes the
 * activity.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import app.delivery.ImagePresenter;

import com.lanviren.taxi.passenger.R;

import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerViewImageTest {

    @Test
    public void theViewerShowsTheImageFullScreenAndBackClosesIt() {
        SignedIn.signIn("2015550123");
        PassengerMainActivity main = SignedIn.home();
        AppView host = SignedIn.host();
        // A plain color drawable is enough here, because assertSame compares object identity, not
        // pixels.
        Drawable photo = new ColorDrawable(0xff336699);
        eb.ImageSource<Drawable> image = () -> photo;
        PassengerViewImageActivity viewer = SignedIn.present(main, () -> new ImagePresenter(host, image),
                PassengerViewImageActivity.class);

        assertSame(photo, ((ImageView) viewer.findViewById(R.id.view_image_image)).getDrawable());
        // While the viewer is open its presenter is the top of the host's stack.
        assertTrue(host.top() instanceof ImagePresenter);

        viewer.findViewById(R.id.view_image_back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.top() instanceof ImagePresenter);
        assertTrue(viewer.isFinishing());
    }
}
