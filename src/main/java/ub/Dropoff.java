package ub;

import model.Place;

/**
 * A place that the home screen offers as a ready destination (the user's saved places).
 */
public final class Dropoff {
    /**
     * Its display name labels the row in the home screen's recent places.
     */
    public final Place location;

    public Dropoff(Place location) {
        this.location = location;
    }
}
