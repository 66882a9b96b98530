/*
 * Search strategy that merges server results with cached or local ones. searchRemote pairs a
 * server request with a stream derived from the cache's source and joins them through
 * MERGE_WITH_CACHE. searchWithLocal pairs the request with a local-store lookup through
 * MERGE_WITH_LOCAL. Every input starts with EMPTY_RESULTS, so combineLatest emits as soon as
 * either side has data instead of waiting for both.
 */
package search;

import app.lookup.SwitchConsumer;

import cg.CachePredicate;

import app.destination.presenter.DestinationResultMapper;

import io.reactivex.Observable;

import java.util.List;

import app.order.ResultMapper;

import app.order2.RxFunctions;

import app.delivery.ActionMapper;
import app.delivery.FunctionDispatch;
import app.delivery.ResultCombiners;

public class DatabaseSearch extends SearchStrategy {

  public static final int TYPE_CODE = 0;
  public final usecase.CachedLoader cache;

  public DatabaseSearch(usecase.CachedLoader cache, tb.LocalStore localStore, ni.RemoteSource remoteSource) {
    super(localStore, remoteSource);
    this.cache = cache;
  }

  @Override
  public Observable<List<ub.SearchItem>> searchRemote(String query) {
    // In the cache branch, distinctUntilChanged with LIST_EQUALS drops a list equal to the
    // previous one, so unchanged cache contents do not trigger a new merge. Cache errors are
    // turned into a value instead of ending the stream.
    return Observable.combineLatest(

        remoteSource.request(new ni.SearchRequest(remoteSource, query, 1))
            .map(ResultMapper.BY_CODE)
            .map(ActionMapper.MAP_PICKUP_NAME)
            .startWith(EMPTY_RESULTS),

        // Maps each cache emission, keeping only the latest mapped result
        io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.mixed.ObservableSwitchMapMaybe<>(
                cache.source.observe().distinctUntilChanged(new CachePredicate(cache)), new FunctionDispatch(cache), false))
            .distinctUntilChanged(RxFunctions.LIST_EQUALS)
            .map(DestinationResultMapper.FROM_CACHE)
            .doOnEach(new SwitchConsumer(this))
            .onErrorReturn(new SearchErrorHandler(this, 1))
            .startWith(EMPTY_RESULTS),

        ResultCombiners.MERGE_WITH_CACHE);
  }

  @Override
  public Observable<List<ub.SearchItem>> searchWithLocal(String query) {
    // This server stream catches no errors, so a failing request ends the combined observable,
    // since combineLatest passes the error on.
    Observable<List<ub.SearchItem>> serverResults = remoteSource.request(
        new ni.SearchRequest(remoteSource, query, 1))
        .map(ResultMapper.BY_CODE)
        .map(DestinationResultMapper.FROM_CODE)
        .startWith(EMPTY_RESULTS);

    // SearchErrorHandler turns a lookup error into a value before conversion, so combineLatest
    // keeps that last value and continues with server results.
    Observable<List<ub.SearchItem>> localResults = localStore.find(query, 2)
        .map(DestinationResultMapper.FROM_LOCAL)
        .onErrorReturn(new SearchErrorHandler(this, 0))
        .toObservable()
        .startWith(EMPTY_RESULTS);

    return Observable.combineLatest(serverResults, localResults, ResultCombiners.MERGE_WITH_LOCAL);
  }
}
