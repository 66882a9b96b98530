package interactor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.delivery.ServiceClassState;

import common.Pair;

import io.reactivex.Observable;

import ui.LoaderSource;

/**
 * Loads the prices of the offered service classes: each class is loading until the backend has
 * priced it.
 */
public class LoaderSupplier {
    public final LoaderSource source;

    public LoaderSupplier(LoaderSource source) {
        this.source = source;
    }

    /**
     * The classes' prices: first all loading, then the backend's (a class it does not price gets
     * no price).
     */
    public Observable<Map<orderinfo.Location, ServiceClassState>> load(List<? extends Pair<orderinfo.Location, ?>> classes) {
        List<orderinfo.Location> locations = new ArrayList<>();
        Map<orderinfo.Location, ServiceClassState> loading = new HashMap<>();
        // A class listed twice is asked for twice but keeps one map entry.
        for (Pair<orderinfo.Location, ?> item : classes) {
            locations.add(item.first);
            loading.put(item.first, ServiceClassState.LOADING);
        }
        // With no classes the backend is never asked; one empty map is emitted.
        if (locations.isEmpty()) {
            return Observable.just(Collections.emptyMap());
        }
        return source.prices(locations)
                .map(prices -> {
                    Map<orderinfo.Location, ServiceClassState> states = new HashMap<>();
                    for (orderinfo.Location location : locations) {
                        // A class the backend leaves out gets a null price, no longer loading.
                        states.put(location, new ServiceClassState(false, prices.get(location)));
                    }
                    return states;
                })
                .toObservable()
                .startWith(loading);
    }

    /**
     * The route of the stops that have a place, in order.
     */
    public static zd.RouteRequest route(route.StopList stops) {
        List<model.PickupTimestamp> points = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) {
            domain.Location location = stops.get(i).toLocation();
            // Stops without a location are skipped, so the route may have fewer points than stops.
            if (location != null) {
                // Only latitude and longitude come from the stop; the other two values are zero.
                points.add(new model.PickupTimestamp(location.latitude, location.longitude, 0f, 0L));
            }
        }
        return new zd.RouteRequest(points);
    }
}
