package api;

import model.Place;

/**
 * Sends the passenger's rating of the trip from the pickup place, with an optional comment.
 */
public final class RateTripRequest {
    public final Place place;
    /**
     * Boxed, so the rating can be null.
     */
    public final Integer rating;
    /**
     * Optional; set after construction.
     */
    public String comment;

    public RateTripRequest(Place place, Integer rating) {
        this.place = place;
        this.rating = rating;
    }
}
