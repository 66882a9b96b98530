// Stand-in for Google Play services' SmsRetrieverApi (play-services-auth-api-phone 16.0.0 and
// 17.0.0 are served here but have no SMS user consent; later versions are not served).
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the SMS retrieval API: starting the SMS user consent.
 */
public interface SmsRetrieverApi {
    Task<Void> startSmsUserConsent(String senderPhoneNumber);
}
