// Stand-in for Google Play services' SmsRetrieverClient (play-services-auth-api-phone with SMS
// user consent is not served here): the client of one context.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the SMS retrieval client: starting the user consent makes the context wait for
 * the next SMS that the sign-in stand-in sends (see {@link SmsRetriever#deliver}).
 */
public class SmsRetrieverClient implements SmsRetrieverApi {
    public final Context context;

    public SmsRetrieverClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        // The sender number is ignored here, unlike Play services.
        SmsRetriever.waitFor(context);
        return Tasks.forResult(null);
    }
}
