/*
 * Drives the passenger sign-in flow in Robolectric, from the phone screen to the home screen. A
 * number is typed, the checkbox ticked and a code requested, and the intent the auth screen starts
 * then opens the code screen, so the extras it carries reach that screen. A wrong code must show
 * the error and start nothing. Handing back the SMS through the consent screen's result must fill
 * in the code, open home, finish the code screen and keep the user both in the session and in the
 * settings preferences.
 */
package identitycode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.firebase.auth.FirebaseAuth;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.lanviren.taxi.passenger.view.PassengerAuthActivity;
import com.lanviren.taxi.passenger.view.PassengerIdentityCodeActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import app.wiring.UserSessionImpl;

import core.AppView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentityCodeTest {

    @Test
    public void aWrongCodeShowsTheErrorAndTheCodeFromTheSmsOpensTheHomeScreen() {
        PassengerAuthActivity auth = Robolectric.buildActivity(PassengerAuthActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.phone_section_number)).setText("2015550123");
        ((CheckBox) auth.findViewById(R.id.auth_checkbox)).performClick();
        auth.findViewById(R.id.auth_request_code_button).performClick();
        // Taken before the code screen is built, since it is that screen's starting intent.
        Intent opened = shadowOf(auth).getNextStartedActivity();
        AppView navigation = (AppView) ((PassengerApp) auth.getApplication()).flow.view;
        // The presenter on top of the navigation stack holds the verification id; the code sent
        // for it is the one the SMS carries and the one the right entry must equal.
        String sent = FirebaseAuth.getInstance().sentCode(((IdentityCodePresenter) navigation.top()).verificationId);

        PassengerIdentityCodeActivity activity = Robolectric.buildActivity(PassengerIdentityCodeActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView identity = activity.findViewById(R.id.identity_code_identity);
        // Non-digits are stripped so any formatting of the shown number passes; only its last ten
        // digits must match.
        assertTrue(identity.getText().toString().replaceAll("\\D", "").endsWith("2015550123"));
        // The SMS arrived: the consent screen asks the user to share it.
        Intent consent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT", consent.getAction());

        EditText code = activity.findViewById(R.id.identity_code_edit);
        // Keeps the first five characters and swaps the sixth for one that surely differs: a sent
        // "123450" gives "123451", and "123456" gives "123450". The sent code needs at least six
        // characters.
        String wrong = sent.substring(0, 5) + (sent.charAt(5) == '0' ? '1' : '0');
        code.setText(wrong);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.identity_code_wrong), String.valueOf(code.getError()));
        // Null here means the wrong code opened no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The user lets the app read the SMS: the code fills in and signs the user in.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, consent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, code.getText().toString());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The signed-in user is kept for the next start.
        assertTrue(((app.order.AppComponent) navigation.getComponent()).userSession().loggedIn);
        assertNotNull(activity.getSharedPreferences("settings", Activity.MODE_PRIVATE).getString(UserSessionImpl.USER_KEY, null));
    }
}
