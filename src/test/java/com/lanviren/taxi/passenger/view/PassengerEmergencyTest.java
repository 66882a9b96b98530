/*
 * Robolectric tests of the SOS countdown screen. openSos signs in, opens home and presents the
 * emergency activity with a main and a second number. Each test advances the main looper's clock
 * and reads dial intents through nextCall, which drains the application's started-activity queue.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import app.delivery.SosPresenter;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerEmergencyTest {

    /**
     * Held so nextCall can read the activities the application started.
     */
    private PassengerApp app;

    /**
     * Signed-in start on the home screen, then the SOS screen as the trip payment screen's SOS
     * button opens it for a trip with two SOS numbers (the app opens the trip payment when a trip
     * finishes: PassengerTripPaymentTest), here through the host.
     */
    private PassengerEmergencyActivity openSos() {
        app = SignedIn.app();
        SignedIn.signIn("2015550123");
        PassengerMainActivity main = SignedIn.home();
        AppView host = SignedIn.host();
        return SignedIn.present(main, () -> new SosPresenter(host, "112", "+12015550100"),
                PassengerEmergencyActivity.class);
    }

    /**
     * The next dial intent the app started, or null.
     */
    private Intent nextCall() {
        Intent intent;
        // Each getNextStartedActivity call removes the intent it returns, so intents that are not
        // tel are skipped and gone, and a later call sees only newer ones; an empty queue ends the
        // loop with null.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getData() != null && "tel".equals(intent.getData().getScheme())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void afterFiveSecondsTheMainNumberIsDialled() {
        PassengerEmergencyActivity sos = openSos();
        assertEquals("112", ((TextView) sos.findViewById(R.id.emergency_main_number_text)).getText().toString());
        // The countdown starts at 5 and shows the seconds left, so after 2 seconds it reads 3.
        assertEquals("5", ((TextView) sos.findViewById(R.id.emergency_seconds)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3", ((TextView) sos.findViewById(R.id.emergency_seconds)).getText().toString());
        assertNull(nextCall());

        // Three more seconds reach the 5-second mark, when the main number is dialled and the
        // screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent call = nextCall();
        assertEquals("tel:112", call.getDataString());
        assertTrue(sos.isFinishing());
    }

    @Test
    public void doneStopsTheCountdownWithoutACall() {
        PassengerEmergencyActivity sos = openSos();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sos.findViewById(R.id.emergency_done).performClick();
        // Ten seconds after done, well past the countdown, there is still no call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(nextCall());
        assertTrue(sos.isFinishing());
    }

    @Test
    public void tappingTheSecondNumberDialsItAtOnce() {
        PassengerEmergencyActivity sos = openSos();
        sos.findViewById(R.id.emergency_second_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:+12015550100", nextCall().getDataString());
        // The countdown is gone: the main number is not dialled afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(nextCall());
    }
}
