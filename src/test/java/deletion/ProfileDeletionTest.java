/*
 * Robolectric tests for deleting the account. openDeletion signs in, opens the home screen and
 * presents the delete-account screen, filling the app, host and backend fields. delete then taps
 * delete, checks that the backend sent a code and returns the confirmation screen. The tests cover
 * a correct code, which deletes the account, logs out and returns to sign-in; a wrong code, which
 * shows an error and deletes nothing; and cancel, which leaves before any code is asked for.
 */
package deletion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.Backend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerAuthActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;
import com.lanviren.taxi.passenger.view.PassengerProfileDeletionActivity;
import com.lanviren.taxi.passenger.view.PassengerProfileDeletionConfirmationActivity;

import deletionconfirmation.DeletionConfirmationPresenter;

import core.AppView;
import core.CoreModules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class ProfileDeletionTest {

    private static final String USER = "2015550123";

    private PassengerApp app;
    private AppView host;
    private Backend backend;

    /**
     * Signed-in start on the home screen, then the delete-account screen as the personal-info
     * screen's delete-profile action opens it.
     */
    private PassengerProfileDeletionActivity openDeletion() {
        app = SignedIn.app();
        app.order.AppComponent component = SignedIn.signIn(USER);
        backend = ((CoreModules) component.coreComponent).backend;
        PassengerMainActivity main = SignedIn.home();
        host = SignedIn.host();
        // The delete-account screen is reached through an OperationStarter built from the
        // component's navigator and the argument 3, passed as it stands.
        return SignedIn.present(main, new app.map.layers.OperationStarter(component.navigatorProvider.get(), 3),
                PassengerProfileDeletionActivity.class);
    }

    /**
     * Taps delete: the backend sends a code and the confirmation screen opens.
     */
    private PassengerProfileDeletionConfirmationActivity delete(PassengerProfileDeletionActivity deletion) {
        // Requires that no code has been sent yet, so the code read afterwards can only come from
        // this tap.
        assertNull(backend.profile.sentDeletionCode(USER));
        deletion.findViewById(R.id.profile_deletion_delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(backend.profile.sentDeletionCode(USER));
        return SignedIn.next(deletion, PassengerProfileDeletionConfirmationActivity.class);
    }

    @Test
    public void theAccountIsDeletedWithTheCodeAndTheAppReturnsToSignIn() {
        PassengerProfileDeletionConfirmationActivity confirmation = delete(openDeletion());
        // The confirm button stays disabled until the code field has text.
        assertFalse(confirmation.findViewById(R.id.profile_deletion_confirm_button).isEnabled());

        ((EditText) confirmation.findViewById(R.id.profile_deletion_verification_code_text_field))
                .setText(backend.profile.sentDeletionCode(USER));
        assertTrue(confirmation.findViewById(R.id.profile_deletion_confirm_button).isEnabled());
        confirmation.findViewById(R.id.profile_deletion_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(backend.profile.isDeleted(USER));
        assertFalse(((app.order.AppComponent) app.flow.state.component).userSession().loggedIn);
        Intent next = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(PassengerAuthActivity.class.getName(), next.getComponent().getClassName());
        // After deletion the host's stack is back to a single entry.
        assertEquals(1, host.stack().size());
    }

    @Test
    public void aWrongCodeShowsItsErrorAndDeletesNothing() {
        PassengerProfileDeletionConfirmationActivity confirmation = delete(openDeletion());
        String sent = backend.profile.sentDeletionCode(USER);
        // Picks a code that can never match the one sent: if the sent code is 000000, the test
        // types 111111, and otherwise it types 000000.
        String wrong = sent.equals("000000") ? "111111" : "000000";
        EditText field = confirmation.findViewById(R.id.profile_deletion_verification_code_text_field);
        field.setText(wrong);
        confirmation.findViewById(R.id.profile_deletion_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(backend.profile.isDeleted(USER));
        assertEquals(confirmation.getString(R.string.deletion_code_wrong), String.valueOf(field.getError()));
        // A wrong code keeps the session logged in and leaves the confirmation presenter on top,
        // so the user can try again.
        assertTrue(((app.order.AppComponent) app.flow.state.component).userSession().loggedIn);
        assertTrue(host.top() instanceof DeletionConfirmationPresenter);
    }

    @Test
    public void cancelLeavesWithoutAskingForACode() {
        PassengerProfileDeletionActivity deletion = openDeletion();
        deletion.findViewById(R.id.profile_deletion_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel leaves the screen without the backend sending any code.
        assertNull(backend.profile.sentDeletionCode(USER));
        assertTrue(deletion.isFinishing());
        assertFalse(host.top() instanceof DeletionPresenter);
    }
}
