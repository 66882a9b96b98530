package app.registration.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import identitycode.IdentityCodePresenter;

@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Test
    public void theTermsBoxGatesTheCodeRequestWhichOpensTheCodeScreen() {
        PassengerAuthActivity activity = Robolectric.buildActivity(PassengerAuthActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.phone_section_number);
        CheckBox terms = activity.findViewById(R.id.auth_checkbox);

        number.setText("2015550123");
        assertFalse(activity.findViewById(R.id.auth_request_code_button).isEnabled());

        terms.performClick();
        assertTrue(activity.findViewById(R.id.auth_request_code_button).isEnabled());
        assertFalse(number.isEnabled());

        activity.findViewById(R.id.auth_request_code_button).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerIdentityCodeActivity.class.getName(), next.getComponent().getClassName());
        core.AppView view = (core.AppView) ((com.lanviren.taxi.passenger.application.PassengerApp) activity.getApplication()).flow.view;
        IdentityCodePresenter code = (IdentityCodePresenter) view.top();
        assertNotNull(FirebaseAuth.getInstance().sentCode(code.verificationId));
    }
}
