/*
 * Drives the trip complete screen for a finished trip. Each test signs in, shows the home screen
 * and presents a TripCompletePresenter over it through the host. It then rates the trip through
 * the rating bar. Ratings land in the backend's trip ratings. Five stars also go through the store
 * review policy, whose preferences keep the last launch time and the number of attempts. The
 * modules field is set by openTripComplete and read by the tests afterwards, so that helper must
 * run first in each test.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import api.RateTripRequest;

import app.delivery.TripCompletePresenter;

import backend.Backend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppView;
import core.CoreModules;
import core.PickupRequest;

import domain.OrderStatus;

import model.Address;
import model.Currency;
import model.Money;
import model.Place;
import model.Stop;
import model.StopType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerTripCompleteTest {

    private PassengerApp app;
    private CoreModules modules;

    /**
     * Signed-in start on the home screen, then the trip complete screen of a finished trip, which
     * the trip payment screen opens for a trip not yet paid (the app opens the trip payment when a
     * trip finishes: PassengerTripPaymentTest), here through the host.
     */
    private PassengerTripCompleteActivity openTripComplete(PickupRequest trip) {
        app = SignedIn.app();
        app.order.AppComponent component = SignedIn.signIn("2015550123");
        modules = (CoreModules) component.coreComponent;
        PassengerMainActivity main = SignedIn.home();
        AppView host = SignedIn.host();
        return SignedIn.present(main, () -> new TripCompletePresenter(host, trip), PassengerTripCompleteActivity.class);
    }

    private static PickupRequest finishedTrip() {
        // The trip is COMPLETED with a final cost of 1250 in a currency with two decimals. The
        // payment status line is checked only for containing the digits 1250.
        PickupRequest trip = new PickupRequest(41L, OrderStatus.COMPLETED);
        trip.finalCost = new Money(1250L, new Currency("USD", 2));
        trip.fromPlace = new Place(3, "Home", null);
        Stop pickup = new Stop(StopType.PICKUP);
        pickup.address = new Address("12 Main Street", null);
        Stop dropoff = new Stop(StopType.DESTINATION);
        dropoff.address = new Address("5 Harbour Road", null);
        // Pickup first, destination second: the route text is their addresses joined by a newline
        // in this order.
        trip.stops = Arrays.asList(pickup, dropoff);
        return trip;
    }

    /**
     * The user's stars, as a tap on the rating bar gives them.
     */
    private static void rate(PassengerTripCompleteActivity screen, float stars) {
        RatingBar bar = screen.findViewById(R.id.trip_complete_rating);
        bar.setRating(stars);
        // The listener is called by hand with fromUser set to true, as a tap would report it. The
        // looper is then idled so the work the rating posts has run before the test checks the
        // backend.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRatingOfAFinishedTripGoesToTheBackend() {
        PassengerTripCompleteActivity screen = openTripComplete(finishedTrip());
        String status = ((TextView) screen.findViewById(R.id.trip_complete_payment_status)).getText().toString();
        assertTrue(status, status.contains("1250"));
        assertEquals("12 Main Street\n5 Harbour Road",
                ((TextView) screen.findViewById(R.id.trip_complete_route)).getText().toString());

        rate(screen, 4f);

        Backend backend = modules.backend;
        List<RateTripRequest> ratings = backend.trips.ratings();
        assertEquals(1, ratings.size());
        assertEquals(Integer.valueOf(4), ratings.get(0).rating);
        // The rating request carries the trip's fromPlace, so its name is the one set in
        // finishedTrip.
        assertEquals("Home", ratings.get(0).place.name);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fiveStarsAskForAStoreReviewBeforeTheRatingIsSent() {
        PassengerTripCompleteActivity screen = openTripComplete(finishedTrip());
        SharedPreferences preferences = modules.reviewPolicy().preferences;
        // A fresh policy has no launch time stored, which shows here as the zero default of
        // getLong.
        assertEquals(0L, preferences.getLong("store_review_last_launched_time_tag", 0L));

        rate(screen, 5f);

        // After five stars the launch time is above zero and one attempt is counted, and the
        // rating is still sent to the backend.
        assertTrue(preferences.getLong("store_review_last_launched_time_tag", 0L) > 0L);
        assertEquals(1, preferences.getInt("store_review_launch_attempts_tag", 0));
        assertEquals(Integer.valueOf(5), modules.backend.trips.ratings().get(0).rating);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fiveStarsAgainWithinTheIntervalAreSentWithoutAReview() {
        PassengerTripCompleteActivity screen = openTripComplete(finishedTrip());
        // markLaunched records a launch, so the five stars below fall within the interval. The
        // attempt count is expected to stay at one, so no further review is asked for.
        modules.reviewPolicy().markLaunched();

        rate(screen, 5f);

        assertEquals(1, modules.reviewPolicy().preferences.getInt("store_review_launch_attempts_tag", 0));
        assertEquals(Integer.valueOf(5), modules.backend.trips.ratings().get(0).rating);
    }
}
