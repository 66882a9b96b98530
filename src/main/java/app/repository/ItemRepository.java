/*
 * Place search and place details are served cache-first. A cache hit is returned as is. Only when
 * the cache result is empty is the remote source called, lazily through deferred callables, and
 * what it returns is written back to the cache. The logger and the disposable container are public
 * so those callables can log remote failures and keep their cache-write subscriptions here.
 */
package app.repository;

import com.lanviren.core.log.Logger;

import domain.Location;
import domain.PlaceDetails;
import domain.PlaceSuggestion;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import app.logging.LoggerFactory;

import places.PlaceRepository;

import placesource.PlaceCache;
import placesource.PlaceRemoteSource;

public class ItemRepository implements PlaceRepository {
    public final PlaceRemoteSource remoteSource;
    public final PlaceCache cacheSource;
    /**
     * ListLoadCallable reads this logger to report remote search failures before they are turned
     * into an empty result.
     */
    public final Logger logger = LoggerFactory.INSTANCE.getLogger(ItemRepository.class, null);
    /**
     * Holds the subscriptions of cache writes that start after a remote load succeeds, such as
     * those made by TaskConsumer kind 0.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public ItemRepository(PlaceRemoteSource remote, PlaceCache cache) {
        this.remoteSource = remote;
        this.cacheSource = cache;
    }

    @Override
    public Maybe<List<PlaceSuggestion>> search(String keyword, Location filter, Float radius, String pageToken) {
        final Maybe cached = this.cacheSource.search(keyword, filter, radius, pageToken);
        // The loader is built on every call but does its work only if the cached Maybe completes
        // empty and the deferred source is subscribed.
        final ListLoadCallable loader = new ListLoadCallable(this, keyword, filter, radius, pageToken);
        // Falls back to the remote source when the cache has nothing for this page.
        return cached.switchIfEmpty(io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.maybe.MaybeDefer<>(loader)));
    }

    @Override
    public Single<PlaceDetails> details(PlaceSuggestion item, String key) {
        // A cached entry wins. Otherwise the remote lookup is deferred until subscription, and on
        // success TaskConsumer kind 0 saves it under item.id, the same key looked up here.
        return this.cacheSource.find(item.id)
                .switchIfEmpty(Single.defer(new TaskCallable(this, item, key)));
    }
}
