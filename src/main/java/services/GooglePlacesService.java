package services;

import com.google.android.gms.common.api.GoogleApi;

/**
 * Place lookups through Google's Places service.
 */
public final class GooglePlacesService {
    public final GoogleApi<?> client;

    /**
     * Every lookup goes through this client, held as given.
     */
    public GooglePlacesService(GoogleApi<?> client) {
        this.client = client;
    }
}
