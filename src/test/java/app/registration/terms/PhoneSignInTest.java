/*
 * Drives the passenger sign-in screen under Robolectric, where the request-code button depends on
 * the terms box and not on the number typed. In the first test a ticked box and a valid number
 * lock the field and start the identity-code screen, and the auth instance then holds a code under
 * the verification id of the presenter on top of the app's view stack. In the second test a short
 * number is refused with an error while the field stays editable. The same test then walks both
 * activities' lifecycles, and after returning from the code screen it finds the sign-in controls
 * enabled again.
 */
package app.registration.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerAuthActivity;
import com.lanviren.taxi.passenger.view.PassengerIdentityCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import identitycode.IdentityCodePresenter;

@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Test
    public void theTermsBoxGatesTheCodeRequestWhichOpensTheCodeScreen() {
        PassengerAuthActivity activity = Robolectric.buildActivity(PassengerAuthActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.phone_section_number);
        CheckBox terms = activity.findViewById(R.id.auth_checkbox);

        // A number alone leaves the button disabled, and the click on the box right after enables
        // it. So the box is the gate here, not the number's validity.
        number.setText("2015550123");
        assertFalse(activity.findViewById(R.id.auth_request_code_button).isEnabled());

        terms.performClick();
        assertTrue(activity.findViewById(R.id.auth_request_code_button).isEnabled());

        activity.findViewById(R.id.auth_request_code_button).performClick();
        // The number is locked while its code screen is open.
        assertFalse(number.isEnabled());
        // getNextStartedActivity gives the intent the activity passed to startActivity, so this
        // test checks only where the request leads and never creates the code screen itself.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerIdentityCodeActivity.class.getName(), next.getComponent().getClassName());
        // The presenter on top of the app view's stack after the request is expected to be the
        // identity-code presenter. Its verificationId is the key under which the auth instance
        // must return a non-null sent code, which ties the screen to the request.
        core.AppView view = (core.AppView) ((com.lanviren.taxi.passenger.application.PassengerApp) activity.getApplication()).flow.view;
        IdentityCodePresenter code = (IdentityCodePresenter) view.top();
        assertNotNull(FirebaseAuth.getInstance().sentCode(code.verificationId));
    }

    @Test
    public void theBoxTickedFirstLeavesTheNumberToTypeAndCorrectAfterARefusalAndAfterTheCodeScreen() {
        ActivityController<PassengerAuthActivity> auth = Robolectric.buildActivity(PassengerAuthActivity.class).setup();
        PassengerAuthActivity activity = auth.get();
        EditText number = activity.findViewById(R.id.phone_section_number);
        View requestCode = activity.findViewById(R.id.auth_request_code_button);

        ((CheckBox) activity.findViewById(R.id.auth_checkbox)).performClick();
        // Three digits still enable the button, since only the box gates it, but the request
        // rejects them. The field gets an error and stays editable, unlike the lock after a valid
        // request.
        number.setText("555");
        assertTrue(requestCode.isEnabled());
        requestCode.performClick();
        assertNotNull(number.getError());
        assertTrue(number.isEnabled());

        number.setText("2015550123");
        requestCode.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerIdentityCodeActivity.class.getName(), next.getComponent().getClassName());
        // The code screen covers the sign-in screen; back on it brings the sign-in screen back.
        auth.pause();
        // Building from the captured intent gives the code screen whatever extras the sign-in
        // screen put into it.
        ActivityController<PassengerIdentityCodeActivity> code = Robolectric.buildActivity(PassengerIdentityCodeActivity.class, next).setup();
        auth.stop();
        code.get().onBackPressed();
        assertTrue(code.get().isFinishing());
        code.pause();
        auth.restart().resume();
        code.stop().destroy();

        // These checks run only after the sign-in screen has resumed and the code screen is
        // destroyed, so they cover whatever re-enables the controls in that sequence.
        assertTrue(number.isEnabled());
        assertTrue(activity.findViewById(R.id.auth_checkbox).isEnabled());
        assertTrue(requestCode.isEnabled());
    }
}
