// Stand-in for Google Play services' GoogleApiClient (play-services-base is not served here): the
// connection that Play services calls go through. Here every call runs in the app's process.
package com.google.android.gms.common.api;

/**
 * Stand-in for the Play services connection: enqueued calls are handed back to be awaited.
 */
public class GoogleApiClient {

    public <T extends PendingResult<?>> T enqueue(T call) {
        return call;
    }
}
