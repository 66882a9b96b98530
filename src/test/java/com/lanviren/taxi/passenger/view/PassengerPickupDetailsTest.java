/*
 * Robolectric tests for the pickup details sheet, which edits the pickup's entrance and the trip's
 * default comment for the driver. openDetails() signs in, builds a trip view model by hand with a
 * stop repository and a stored default comment, sets the first stop's address, and presents the
 * sheet through the SignedIn host with a DefaultDetailsPresenter. The tests then type into the
 * sheet's fields, submit it, and read the result back from the same trip object: the entrance from
 * the pickup address's note, the comment from defaultComment.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import app.delivery.DefaultDetailsPresenter;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;

import core.AppState;
import core.AppView;

import java.util.Optional;

import model.Address;
import model.Stop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefstore.StoredPreference;
import route.StopRepository;
import start.SignedIn;
import trip.TripViewModel;

/**
 * The pickup details sheet: the pickup's entrance (at most 16 characters) and the default comment
 * for the driver, submitted into the trip being ordered.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerPickupDetailsTest {

    /**
     * Shared by openDetails() and the assertions, so the tests read what the sheet wrote into this
     * trip.
     */
    private TripViewModel trip;
    private PassengerPickupDetailsActivity activity;

    /**
     * Signed-in start on the home screen; the confirm-order screen's pickup details button opens
     * the sheet (ConfirmOrderTest), here the test presents it through the host for a trip whose
     * pickup has the given entrance and whose default comment is the given one.
     */
    private void openDetails(String entrance, String comment) {
        PassengerApp app = SignedIn.app();
        SignedIn.signIn("+12015550123");
        AppState state = (AppState) app.flow.state;
        PassengerMainActivity home = SignedIn.home();

        // An anonymous subclass with an empty onOrderCanceled, so the test trip does nothing when
        // an order is cancelled.
        trip = new TripViewModel() {
            @Override
            public void onOrderCanceled() {
            }
        };
        // The repository is built from the app state's scheduler and the state itself; its first
        // item is the pickup.
        trip.stops = new StopRepository(state.scheduler, state);
        Stop pickup = (Stop) trip.stops.get(0).item;
        pickup.address = new Address("Elm St 1", "Springfield");
        // The entrance is kept in the address's note field, which the sheet shows and writes back.
        pickup.address.note = entrance;
        ((StoredPreference<Optional<String>>) trip.defaultComment).set(Optional.ofNullable(comment));

        AppView host = SignedIn.host();
        // The supplier builds the presenter for the host, which opens the sheet as a
        // PassengerPickupDetailsActivity.
        activity = SignedIn.present(home, () -> new DefaultDetailsPresenter(host, trip),
                PassengerPickupDetailsActivity.class);
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idle after typing so text watchers and input filters have run before the text is read
        // back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit() {
        activity.findViewById(R.id.pickup_details_submit_button).performClick();
        // The click is followed by idle so the submit's effects are written to the trip before
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Address pickupAddress() {
        return ((Stop) trip.stops.get(0).item).address;
    }

    @Test
    public void theSheetShowsThePickupsEntranceAndTheDefaultComment() {
        openDetails("Gate 1", "Ring twice");

        assertEquals("Gate 1", text(R.id.pickup_details_entrance));
        assertEquals("Ring twice", text(R.id.pickup_details_comment));
    }

    @Test
    public void submittingPutsTheEntranceOnThePickupAndKeepsTheComment() {
        openDetails("Gate 1", null);

        type(R.id.pickup_details_entrance, "Gate 3");
        type(R.id.pickup_details_comment, "Blue door");
        submit();

        assertEquals("Gate 3", pickupAddress().note);
        // The primary line is unchanged, so submitting rewrites only the note.
        assertEquals("Elm St 1", pickupAddress().primary);
        assertEquals(Optional.of("Blue door"), trip.defaultComment.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBlankCommentIsStoredAsNone() {
        openDetails("Gate 1", "Ring twice");

        // Only spaces count as blank, and the stored comment becomes empty, not a string of
        // spaces.
        type(R.id.pickup_details_comment, "   ");
        submit();

        assertFalse(trip.defaultComment.get().isPresent());
        assertEquals("Gate 1", pickupAddress().note);
    }

    @Test
    public void theEntranceTakesAtMostSixteenCharacters() {
        openDetails(null, null);

        // The typed text is 17 characters; the field keeps the first 16, dropping the final "s".
        type(R.id.pickup_details_entrance, "Entrance 17 chars");
        assertEquals("Entrance 17 char", text(R.id.pickup_details_entrance));
        submit();

        assertEquals("Entrance 17 char", pickupAddress().note);
    }
}
