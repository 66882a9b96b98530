package maps;

/**
 * What the map screen needs from the map: a manager that draws on it and a listener of the map's
 * events.
 */
public interface MapContract {

    /** Draws on the map and moves it. */
    interface Manager {
        /**
         * Moves the map to the given latitude and longitude.
         */
        void moveTo(double latitude, double longitude);
    }

    /** Hears the map's events. */
    interface Listener {
        /**
         * Told when the map is ready to be drawn on.
         */
        void onMapReady();
    }
}
