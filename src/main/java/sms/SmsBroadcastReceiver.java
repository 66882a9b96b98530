package sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the retrieved-SMS broadcast of the SMS user consent API and asks the user, through
 * the consent screen it carries, to share the message; the answer comes back to the activity's
 * onActivityResult with request 10.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * The request code of the consent screen.
     */
    public static final int REQUEST_CONSENT = 10;

    public final Activity activity;

    public SmsBroadcastReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored before any extra is read.
        if (!"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            return;
        }
        // A broadcast without the consent screen starts nothing, so no result comes back with
        // request 10.
        Intent consent = intent.getParcelableExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
        if (consent != null) {
            // The result of the consent screen goes to the activity this receiver was made with.
            activity.startActivityForResult(consent, REQUEST_CONSENT);
        }
    }
}
