package markers;

import model.PlaceInfo;

/**
 * A pin on the map at a place.
 */
public class Pin {
    /**
     * Fixed for the pin's life; another place needs a new pin.
     */
    public final PlaceInfo place;

    public Pin(PlaceInfo place) {
        this.place = place;
    }
}
