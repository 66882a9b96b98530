package placescalls;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import domain.PlaceDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks places up by id through the Places API; the result lists the places found, which is
 * none while no Places data is available in this process.
 */
public final class GetPlaceByIdCall extends PendingResult<GetPlaceByIdCall.Places> {
    public final Api<?> api;
    public final GoogleApiClient client;
    public final String[] ids;

    public GetPlaceByIdCall(Api<?> api, GoogleApiClient client, String[] ids) {
        this.api = api;
        this.client = client;
        this.ids = ids;
    }

    @Override
    public Places await() {
        // Always an empty list, whatever the ids and client are, and a new list on each call, so
        // every caller sees no places.
        return new Places(new ArrayList<>());
    }

    /** The places a lookup found. */
    public static final class Places implements Result {
        /**
         * The list is kept as given, so the converter hands this same list on.
         */
        public final List<PlaceDetails> places;

        public Places(List<PlaceDetails> places) {
            this.places = places;
        }
    }
}
