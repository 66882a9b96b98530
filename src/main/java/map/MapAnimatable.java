package map;

import model.Stop;

/**
 * A small map that shows a trip's route and fades in once it is drawn.
 */
public interface MapAnimatable {
    /**
     * Draws the route from the pickup stop to the dropoff stop.
     */
    void showRoute(Stop pickup, Stop dropoff);
}
