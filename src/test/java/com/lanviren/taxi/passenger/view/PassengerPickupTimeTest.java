package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SignedIn.idle;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.booking.LocationClock;
import app.booking.TimeLimits;
import app.delivery.OrderPresenter;
import app.delivery.TimePresenter;

import com.lanviren.taxi.passenger.R;

import core.AppView;

import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

/**
 * The pickup time of an order for later: the home screen's preorder button opens the wheel of the
 * times that can be booked; book puts the picked time on the order and goes on to the route,
 * reset goes back to the default time; the wheel follows the clock, and a pickup in another time
 * zone shows the local-time hint.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerPickupTimeTest {

    private AppView host;
    private PassengerMainActivity home;
    private PassengerPickupTimeActivity activity;
    /**
     * The app's clock, which the test moves on.
     */
    private long time = System.currentTimeMillis();

    private void signedInHome() {
        shadowOf(SignedIn.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SignedIn.signIn("2015550123");
        host = SignedIn.host();
        // The lambda reads the field on each call, so moving time moves the app's clock.
        host.getState().clock = () -> time;
        home = SignedIn.home();
    }

    /**
     * Signed-in start: the preorder button (after the location policy is agreed to) opens the
     * pickup time screen.
     */
    private void openFromHome() {
        signedInHome();
        // The first tap only brings up the location policy hint; tapping the hint agrees to it,
        // and the second tap opens the screen.
        home.findViewById(R.id.main_preorder_button).performClick();
        idle();
        home.findViewById(R.id.main_hint).performClick();
        home.findViewById(R.id.main_preorder_button).performClick();
        idle();
        assertTrue(host.top() instanceof TimePresenter);
        activity = SignedIn.next(home, PassengerPickupTimeActivity.class);
    }

    private NumberPicker wheel() {
        return activity.findViewById(R.id.wheel_time_picker);
    }

    /**
     * The time at the wheel's position.
     */
    private long timeAt(int index) {
        return ((com.lanviren.taxi.passenger.widget.WheelTimePicker) activity.timePicker()).time(index);
    }

    /**
     * The user turns the wheel to the position.
     */
    private void turnWheelTo(int index) {
        NumberPicker wheel = wheel();
        int old = wheel.getValue();
        wheel.setValue(index);
        // NumberPicker.setValue does not call the change listener, so the test calls it as a
        // user's turn would.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
        idle();
    }

    private long now() {
        return time;
    }

    @Test
    public void bookingAPickedTimePutsItOnTheOrderAndGoesOnToTheRoute() {
        openFromHome();
        TimePresenter presenter = (TimePresenter) host.top();

        // The wheel starts at the default time, five minutes from now; nothing to reset yet.
        long first = TimeLimits.round(now() + TimeUnit.MINUTES.toMillis(5));
        assertEquals(first, timeAt(0));
        assertEquals(first, timeAt(wheel().getValue()));
        assertTrue(activity.findViewById(R.id.pickup_time_book_button).isEnabled());
        assertFalse(activity.findViewById(R.id.pickup_time_reset).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.pickup_time_local_time_hint).getVisibility());

        // An hour later is picked and booked.
        turnWheelTo(12);
        assertTrue(activity.findViewById(R.id.pickup_time_reset).isEnabled());
        // Twelve five-minute steps on from index 0 give the first time plus 60 minutes.
        long picked = timeAt(12);
        assertEquals(first + TimeUnit.HOURS.toMillis(1), picked);
        activity.findViewById(R.id.pickup_time_book_button).performClick();
        idle();

        // Booking takes the time screen off the stack, and the order presenter stays at its
        // bottom.
        assertFalse(host.stack().contains(presenter));
        OrderPresenter order = (OrderPresenter) host.stack().get(0);
        assertTrue(order.tradeModel.preorder);
        assertEquals(Long.valueOf(picked), common.Values.get(order.tradeModel.scheduledTime));
        assertTrue(host.top() instanceof app.destination.presenter.RouteRequest);
    }

    @Test
    public void resetGoesBackToTheDefaultTime() {
        openFromHome();
        TimePresenter presenter = (TimePresenter) host.top();
        long first = timeAt(0);

        turnWheelTo(3);
        // Three steps of five minutes put the selection 15 minutes after the first time.
        assertEquals(first + TimeUnit.MINUTES.toMillis(15), presenter.selectedTime);
        activity.findViewById(R.id.pickup_time_reset).performClick();
        idle();

        assertEquals(first, presenter.selectedTime);
        // Reset also puts the wheel back at index 0.
        assertEquals(0, wheel().getValue());
        assertFalse(activity.findViewById(R.id.pickup_time_reset).isEnabled());
    }

    @Test
    public void leavingWithoutBookingStartsNoRoute() {
        openFromHome();

        // The toolbar's cross leaves the screen.
        activity.findViewById(R.id.toolbar_icon_left).performClick();
        idle();

        assertTrue(host.top() instanceof OrderPresenter);
        // Without booking, the scheduled time stays 0.
        assertEquals(Long.valueOf(0L), common.Values.get(((OrderPresenter) host.top()).tradeModel.scheduledTime));
    }

    @Test
    public void theWheelOffersOnlyTheBookableTimesAndFollowsTheClock() {
        openFromHome();
        TimePresenter presenter = (TimePresenter) host.top();
        long first = TimeLimits.round(now() + TimeUnit.MINUTES.toMillis(5));
        long last = TimeLimits.round(now() + TimeUnit.DAYS.toMillis(7));

        // From five minutes to a week ahead, in five-minute steps, and nothing else.
        assertEquals(first, timeAt(wheel().getMinValue()));
        assertEquals(last, timeAt(wheel().getMaxValue()));
        // Both ends count: with five-minute steps, (10080 − 5) / 5 + 1 = 2016 positions.
        assertEquals((last - first) / TimeLimits.STEP + 1, wheel().getDisplayedValues().length);

        // The bounds are checked again each minute: twenty minutes on, the default time is no
        // longer bookable and the selection moves up to the new earliest time.
        time += TimeUnit.MINUTES.toMillis(20);
        // The clock is moved before the looper runs, so each minute's check reads the later time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        long newFirst = TimeLimits.round(now() + TimeUnit.MINUTES.toMillis(5));
        assertTrue(newFirst > first);
        assertEquals(newFirst, timeAt(wheel().getMinValue()));
        assertEquals(newFirst, presenter.selectedTime);
        assertEquals(newFirst, timeAt(wheel().getValue()));
        assertTrue(activity.findViewById(R.id.pickup_time_book_button).isEnabled());
    }

    @Test
    public void aPickupInAnotherTimeZoneShowsTheLocalTimeHint() {
        signedInHome();
        TimeZone device = TimeZone.getDefault();
        // A zone whose raw offset differs from the device's: Tokyo when the device is at offset 0,
        // else UTC.
        TimeZone other = TimeZone.getTimeZone(device.getRawOffset() == 0 ? "Asia/Tokyo" : "UTC");
        LocationClock clock = new LocationClock(host.getState().clock, other);
        // The presenter is built directly with the other zone's clock and a booking callback that
        // does nothing.
        activity = SignedIn.present(home, () -> new TimePresenter(host, clock, time -> { }),
                PassengerPickupTimeActivity.class);

        TextView hint = activity.findViewById(R.id.pickup_time_local_time_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The hint is the format string filled with the clock's local-time hint.
        assertEquals(activity.getString(R.string.pickup_time_local_hint, clock.localTimeHint()), hint.getText().toString());
    }
}
