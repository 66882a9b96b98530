package common;

import domain.Location;

import geo.RouteRepository;

import io.reactivex.functions.Consumer;

import java.util.List;

import model.RouteItem;

/**
 * Saves the routes found near a location to the route repository's cache, under the location
 * and radius; the save is released with the repository.
 */
public final class SaveNearbyRoutes implements Consumer<List<RouteItem>> {
    public final RouteRepository repository;
    public final Location location;
    public final Float radius;

    public SaveNearbyRoutes(RouteRepository repository, Location location, Float radius) {
        this.repository = repository;
        this.location = location;
        this.radius = radius;
    }

    @Override
    public void accept(List<RouteItem> routes) {
        // Subscribes at once and keeps the subscription in the repository's disposables, so
        // disposing those cancels a save still running. The list is passed on as given.
        repository.disposables.add(repository.detailsCache.saveNearby(location, radius, routes).subscribe());
    }
}
