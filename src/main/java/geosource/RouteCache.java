package geosource;

import domain.Location;
import domain.PlaceDetails;

import io.reactivex.Completable;

import java.util.List;

import model.RouteItem;

/**
 * Route answers kept on the device.
 */
public interface RouteCache {

    /** Keeps the details of a route's place under the route id. */
    Completable save(PlaceDetails details, String key);

    /** Keeps the routes found within the radius of the location. */
    Completable saveNearby(Location location, Float radius, List<RouteItem> routes);
}
