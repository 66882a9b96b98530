package app.places;

import model.Place;

/**
 * The place the user picked, null until then.
 */
public final class PlaceSelection {
    /**
     * A plain field; setting it notifies nothing.
     */
    public Place place;
}
