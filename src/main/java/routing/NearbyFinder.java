package routing;

import java.util.List;

import io.reactivex.Maybe;

import domain.Location;

/**
 * Finds the places near a pickup point.
 */
public class NearbyFinder {
    public final Api api;

    public NearbyFinder(Api api) {
        this.api = api;
    }

    /** The backend's call: the places within the radius (metres), or nothing. */
    public interface Api {
        /**
         * The radius is in metres; an empty Maybe means nothing was found.
         */
        Maybe<List<Object>> findNearby(Location point, float radius);
    }
}
