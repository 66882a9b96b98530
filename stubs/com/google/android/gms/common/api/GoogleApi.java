// Stand-in for Google Play services' GoogleApi (play-services-base is not served here): a client
// of one Play services API.
package com.google.android.gms.common.api;

/**
 * Stand-in for an API client, with the connection its calls go through.
 */
public class GoogleApi<O> {
    private final GoogleApiClient client = new GoogleApiClient();

    public GoogleApiClient asGoogleApiClient() {
        return client;
    }
}
