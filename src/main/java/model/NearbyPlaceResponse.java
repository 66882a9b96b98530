package model;

import domain.PlaceDetails;

/**
 * The backend's answer to a nearby-place request; {@code details} is null when nothing was found.
 */
public final class NearbyPlaceResponse {
    public final PlaceDetails details;

    /**
     * Callers must check details for null, which is the nothing-found case.
     */
    public NearbyPlaceResponse(PlaceDetails details) {
        this.details = details;
    }
}
