package geosource;

import domain.Location;

import io.reactivex.Maybe;

import java.util.List;

import model.RouteItem;

/**
 * The route service that the route repository asks when its cache has no answer.
 */
public interface RouteSource {

    /** The routes within the radius of the location; empty when there are none. */
    Maybe<List<RouteItem>> findNearby(Location location, Float radius);
}
