package model;

import domain.PlaceDetails;

/**
 * The backend's answer to a place-details request; {@code details} is null when nothing was found.
 */
public final class PlaceDetailsResponse {
    public final PlaceDetails details;

    /**
     * The details may be null, which means nothing was found.
     */
    public PlaceDetailsResponse(PlaceDetails details) {
        this.details = details;
    }
}
