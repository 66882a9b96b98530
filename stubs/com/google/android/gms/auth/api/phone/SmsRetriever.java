// Stand-in for Google Play services' SmsRetriever (play-services-auth-api-phone with SMS user
// consent is not served here). It takes the SMS texts that the sign-in stand-in sends and
// broadcasts each to the contexts waiting for one, as Play services does after the user consents.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SMS retrieval entry point: {@link #getClient} gives a client, and
 * {@link #deliver} is the phone receiving an SMS.
 */
public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";

    private static final List<Context> waiting = new ArrayList<>();
    private static String pending;

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }

    /**
     * The phone receives an SMS: each waiting context gets it once; with none waiting, the
     * next context to wait gets it.
     */
    public static synchronized void deliver(String message) {
        pending = message;
        List<Context> contexts = new ArrayList<>(waiting);
        waiting.clear();
        for (Context context : contexts) {
            broadcast(context, message);
        }
        if (!contexts.isEmpty()) {
            pending = null;
        }
    }

    static synchronized void waitFor(Context context) {
        if (pending != null) {
            String message = pending;
            pending = null;
            broadcast(context, message);
        } else {
            waiting.add(context);
        }
    }

    /**
     * The retrieved-SMS broadcast; its consent intent already holds the message that the consent
     * screen would return once the user allows it.
     */
    private static void broadcast(Context context, String message) {
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
                .putExtra(EXTRA_SMS_MESSAGE, message);
        // This broadcast carries no EXTRA_STATUS in this stub, unlike Play services, which adds a
        // Status extra, so a receiver reading that extra gets null here.
        Intent retrieved = new Intent(SMS_RETRIEVED_ACTION)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_CONSENT_INTENT, consent);
        // Play services, the real sender, holds the SEND permission that the receivers are
        // registered with; Robolectric delivers such a broadcast only when it names that permission.
        // The broadcast comes later, as from Play services: after the caller has registered its
        // receiver.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> context.sendBroadcast(retrieved, "com.google.android.gms.auth.api.phone.permission.SEND"));
    }
}
