package app.repository;

import com.lanviren.core.log.Logger;

import domain.Location;
import domain.PlaceDetails;
import domain.PlaceSuggestion;

import io.reactivex.k_2;
import io.reactivex.u_2;

import java.util.List;

import logging.Loggers;

import places.PlaceRepository;

import placesource.PlaceCache;
import placesource.PlaceRemoteSource;

public class ItemRepository implements PlaceRepository {
    public final PlaceRemoteSource remoteSource;
    public final PlaceCache cacheSource;
    /**
     * One logger per repository class.
     */
    public final Logger logger = Loggers.factory.create(ItemRepository.class, null);
    /**
     * Holds the cache save subscriptions started by TaskConsumer so they can be released together.
     */
    public final io.reactivex.disposables.b_2 disposables = new io.reactivex.disposables.b_2();

    public ItemRepository(PlaceRemoteSource remote, PlaceCache cache) {
        this.remoteSource = remote;
        this.cacheSource = cache;
    }

    @Override
    public k_2<List<PlaceSuggestion>> search(String keyword, Location filter, Float radius, String pageToken) {
        final k_2 cached = this.cacheSource.search(keyword, filter, radius);
        final ListLoadCallable loader = new ListLoadCallable(this, keyword, filter, radius, pageToken);
        // Falls back to the remote source when the cache has nothing.
        return cached.A(io.reactivex.plugins.a_2.f(new io.reactivex.internal.operators.maybe.e_2<>(loader)));
    }

    @Override
    public u_2<PlaceDetails> details(PlaceSuggestion item, String key) {
        // Cached details are keyed by the suggestion id; the remote request, keyed by the key
        // argument, runs only when the cache has none.
        return this.cacheSource.find(item.id)
                .B(u_2.e(new TaskCallable(this, item, key)));
    }
}
